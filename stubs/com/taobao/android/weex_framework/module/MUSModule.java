// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a native module page
// scripts call by name; one is made per instance when first called.
package com.taobao.android.weex_framework.module;

import android.content.Intent;

import com.taobao.android.weex_framework.MUSDKInstance;

public abstract class MUSModule {
    protected final String moduleName;
    protected final MUSDKInstance instance;

    public MUSModule(String moduleName, MUSDKInstance instance) {
        this.moduleName = moduleName;
        this.instance = instance;
    }

    // hooks a module overrides when it needs them
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
    }
}
