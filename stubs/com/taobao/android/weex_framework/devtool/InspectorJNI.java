// Replacement for the Weex 2 (muise) renderer's inspector JNI bridge
// (com.taobao.android.weex_framework.devtool): its native methods, whose library the host lacks,
// so a call ends in UnsatisfiedLinkError.
package com.taobao.android.weex_framework.devtool;

class InspectorJNI {
    static native void nativeUpdateConfig(String config);

    static native void nativeNetworkRequestWillBeSent(int instanceId, String traceId, String url, String method,
                                                      String headers, String body, double monotonicTime,
                                                      double wallTime, int resourceType);

    static native void nativeNetworkRequestServedFromCache(int instanceId, String traceId);

    static native void nativeNetworkResponseReceived(int instanceId, String traceId, String url, int statusCode,
                                                     String statusText, String headers, boolean isCache,
                                                     double monotonicTime, int resourceType);

    static native void nativeNetworkDataReceived(int instanceId, String traceId, double monotonicTime, byte[] data);

    static native void nativeNetworkLoadingFinished(int instanceId, String traceId, double monotonicTime, int dataLength);

    static native void nativeNetworkLoadingFailed(int instanceId, String traceId, double monotonicTime, int resourceType,
                                                  String error, boolean willRetry);
}
