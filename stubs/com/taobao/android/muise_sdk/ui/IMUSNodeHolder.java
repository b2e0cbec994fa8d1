// Stand-in for the muise renderer (com.taobao.android.muise_sdk): what a node type offers the
// renderer, by attribute, method and refreshed property name.
package com.taobao.android.muise_sdk.ui;

import com.taobao.android.muise_sdk.bridge.MUSInvokable;

public interface IMUSNodeHolder<T extends UINode> {

    MUSInvokable<T> getAttrInvoker(String attr);

    MUSInvokable<T> getMethodInvoker(String method);

    MUSInvokable<T> getRefreshInvoker(String property);
}
