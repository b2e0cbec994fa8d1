/*
 * Ties one Weex2RecycleComponent to the screen's lifecycle: it is created and set as content in
 * onCreate, resumed and paused with the screen, and destroyed with it.
 */
package com.alibaba.wireless.weex2.container;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.weex2.container.component.Weex2RecycleComponent;

/**
 * The Weex 2 page screen: renders the page of the intent's data URL full screen in a
 * {@link Weex2RecycleComponent}.
 */
public class Weex2Activity extends AlibabaBaseLibActivity {

    private Weex2RecycleComponent mComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mComponent = new Weex2RecycleComponent(this);
        setContentView(mComponent.createView());
        Uri uri = getIntent().getData();
        // Without a data URL nothing is rendered and the page stays blank.
        if (uri != null) {
            mComponent.renderByUrl(uri.toString(), null, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mComponent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mComponent.onPause();
    }

    @Override
    protected void onDestroy() {
        // The component goes before super.onDestroy, the reverse of the order used in onCreate.
        mComponent.destroy();
        super.onDestroy();
    }
}
