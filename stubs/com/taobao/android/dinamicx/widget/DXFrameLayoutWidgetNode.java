// Stand-in for the DinamicX renderer's frame layout node: a layout node whose view is a FrameLayout.
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DXFrameLayoutWidgetNode extends DXLayout {

    @Override
    protected View onCreateView(Context context) {
        return new FrameLayout(context);
    }
}
