// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the frame put around a
// page's root view when a gesture-consumption view is set, so touches pass through its listener.
package com.taobao.android.weex_framework.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class MUSTouchInterceptWrapperView extends FrameLayout {
    public MUSTouchInterceptWrapperView(Context context) {
        super(context);
    }
}
