// Stand-in for the muise renderer (com.taobao.android.muise_sdk): builds a module for an instance
// and tells the renderer the module's method names.
package com.taobao.android.muise_sdk.module;

import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.bridge.MUSInvokable;

public interface ModuleFactory<T extends MUSModule> {

    T buildModule(String moduleName, MUSDKInstance instance);

    String getMethods();

    String getAsyncMethods();

    String getSyncMethods();

    MUSInvokable<T> getMethodInvoker(String method);
}
