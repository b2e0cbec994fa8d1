// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): what module calls of an
// instance run with: the instance they belong to.
package com.taobao.android.weex_framework.bridge;

import com.taobao.android.weex_framework.MUSDKInstance;

public class NativeInvokeHelper {
    private final MUSDKInstance instance;

    public NativeInvokeHelper(MUSDKInstance instance) {
        this.instance = instance;
    }

    public MUSDKInstance getInstance() {
        return instance;
    }
}
