// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): something events can be
// sent to, known by its target number.
package com.taobao.android.weex_framework.common;

public interface MUSEventTarget {
    int getMUSEventTarget();
}
