// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the debug watch tool
// that follows instances.
package com.taobao.android.weex_framework.adapter;

import com.taobao.android.weex_framework.MUSDKInstance;

public interface IWeexWatchAdapter {
    void setInstance(MUSDKInstance instance);

    void onInstanceResume(int instanceId);

    void clearInstance(int instanceId);
}
