// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): what an instance tells
// about running a script handed to execute().
package com.taobao.android.weex_framework;

public interface IMUSExecuteListener {
    void onExecuteSuccess(MUSInstance instance);

    void onExecuteFailed(MUSInstance instance, int errCode, String errMsg, boolean isFatal);
}
