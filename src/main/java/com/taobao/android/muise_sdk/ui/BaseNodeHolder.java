/*
 * Default IMUSNodeHolder whose attribute, method and refresh invoker lookups return null for every
 * name; subclasses override only the lookups they support.
 */
package com.taobao.android.muise_sdk.ui;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.bridge.MUSInvokable;

public abstract class BaseNodeHolder<T extends UINode> implements IMUSNodeHolder<T> {

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public BaseNodeHolder() {

    }

    @Override
    public MUSInvokable<T> getAttrInvoker(String attr) {
        return null;
    }

    @Override
    public MUSInvokable<T> getMethodInvoker(String method) {
        return null;
    }

    @Override
    public MUSInvokable<T> getRefreshInvoker(String property) {
        return null;
    }
}
