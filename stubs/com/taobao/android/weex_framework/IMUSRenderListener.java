// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): what a page
// instance tells its host about preparing, rendering, refreshing, script errors and destruction.
package com.taobao.android.weex_framework;

public interface IMUSRenderListener {
    void onForeground(MUSInstance instance);

    void onPrepareSuccess(MUSInstance instance);

    void onRenderSuccess(MUSInstance instance);

    void onRenderFailed(MUSInstance instance, int errCode, String errMsg, boolean isDegrade);

    void onRefreshSuccess(MUSInstance instance);

    void onRefreshFailed(MUSInstance instance, int errCode, String errMsg, boolean isDegrade);

    void onJSException(MUSInstance instance, int errCode, String errMsg);

    void onFatalException(MUSInstance instance, int errCode, String errMsg);

    void onDestroyed(MUSDKInstance instance);
}
