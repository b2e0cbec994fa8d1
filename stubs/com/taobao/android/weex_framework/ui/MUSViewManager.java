// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): makes an instance's root
// view on the platform render path: a frame the engine's mounted nodes would go into.
package com.taobao.android.weex_framework.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.taobao.android.weex_framework.MUSDKInstance;

public class MUSViewManager {
    private static final MUSViewManager sInstance = new MUSViewManager();

    public static MUSViewManager getInstance() {
        return sInstance;
    }

    public View createMUSView(MUSDKInstance instance) {
        return instance.getUIContext() == null ? null : new FrameLayout(instance.getUIContext());
    }
}
