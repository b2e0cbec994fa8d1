// Replacement for the muise renderer's older JNI bridge (com.taobao.android.muise_sdk.jni.old): its
// native methods, whose library (MuiseCore) the host lacks, so each call ends in
// UnsatisfiedLinkError, which the callers catch and record.
package com.taobao.android.muise_sdk.jni.old;

import com.taobao.android.muise_sdk.MUSValue;

public class MUSCommonNativeBridge {

    public static native void nativeRegisterModule(MUSValue moduleMap, String finalizePlatformString);

    public static native void nativeRegisterUINodeCustomMeasure(MUSValue moduleMap);

    public static native void nativeRegisterUINode(MUSValue moduleMap, String finalizePlatformString);

    public static native void nativeRegisterLayoutParamsToNative(int parentNodeId, int alignContent, float nativeFloat);

    public static native void nativeSetDetailLogSwitch(boolean isOpen);

    public static native void nativeSetUpGlobalConfig(String enableYogaOptimize, String egl2Dimension);

    public static native void nativeDebugHandleServerMsg(String moduleName, String msg);

    public static native void nativeReceiveDebugMsg(String address, String id);

    public static native void nativeDisconnectToServer();

    public static native void nativeDebugReportMuiseLog(int instanceId, int level, String moduleName, String msg);
}
