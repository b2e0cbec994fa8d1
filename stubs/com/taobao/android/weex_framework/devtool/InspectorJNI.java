// Replacement for the Weex 2 (muise) renderer's inspector JNI bridge
// (com.taobao.android.weex_framework.devtool): its native methods, whose library the host lacks,
// so a call ends in UnsatisfiedLinkError.
package com.taobao.android.weex_framework.devtool;

class InspectorJNI {
    static native void nativeUpdateConfig(String config);
}
