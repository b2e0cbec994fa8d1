// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): hears whether a page
// takes a touch gesture.
package com.taobao.android.weex_framework.ui;

public interface GestureStateListener {
}
