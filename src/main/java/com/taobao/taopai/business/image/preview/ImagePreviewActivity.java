/*
 * Hosts an image preview screen. onCreate reads the TaopaiParams and the intent extras, applies a
 * theme, and fills the content area with an ImagePreviewFragment built from those extras. The back
 * key goes to that fragment instead of finishing the activity. onResume and onPause report the
 * page to ImagePreviewPageTracker, and the resume call also passes the params.
 */
package com.taobao.taopai.business.image.preview;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.bizrouter.BaseControllerActivity;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.preview.fragment.ImagePreviewFragment;
import com.taobao.taopai.business.ut.ImagePreviewPageTracker;
import com.taobao.taopai.utils.IntentSupport;

public class ImagePreviewActivity extends BaseControllerActivity {

    private ImagePreviewFragment mFragment;

    private TaopaiParams taopaiParams;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A base theme is set before super.onCreate. The theme carried in the params is applied
        // further down, once they have been read from the intent.
        setTheme(R.style.Theme_AppBase_Light);
        super.onCreate(savedInstanceState);

        taopaiParams = IntentSupport.getSerializableExtra(this.getIntent(), "pissaro_taopai_param",
                TaopaiParams.class);

        Bundle bundle;
        // If reading the extras throws, an empty Bundle is used so the fragment still gets an
        // arguments bundle.
        try {
            bundle = getIntent().getExtras();
        } catch (Throwable t) {
            bundle = new Bundle();
        }
        setTheme(taopaiParams.theme);

        mFragment = ImagePreviewFragment.newInstance(bundle);
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but this add may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, mFragment)
            .commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed here, so the fragment alone decides what back does on this
            // screen.
            mFragment.onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImagePreviewPageTracker.TRACKER.onActivityResume(this, taopaiParams);
    }

    @Override
    protected void onPause() {
        ImagePreviewPageTracker.TRACKER.onActivityPause(this);
        super.onPause();
    }
}
