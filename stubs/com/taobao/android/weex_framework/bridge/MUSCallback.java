// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a script function handed
// to Java, called back with arguments and kept for later calls.
package com.taobao.android.weex_framework.bridge;

public interface MUSCallback {
    void invokeAndKeepAlive(Object... args);
}
