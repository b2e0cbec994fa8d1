// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the kind of resource a
// network request of a page loads, as the inspector shows it.
package com.taobao.android.weex_framework.devtool;

public enum NetworkResourceType {
    Other(0);

    public final int value;

    NetworkResourceType(int value) {
        this.value = value;
    }
}
