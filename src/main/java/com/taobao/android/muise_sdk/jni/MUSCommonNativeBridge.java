/*
 * Loads the native libraries when the class initializes and offers static entry points that pass
 * registrations, layout parameters, global settings, a log switch and debug messages to native
 * code. Each public wrapper calls the native method declared here and then the same-named method
 * of MUSCommonNativeBridge in the jni.old package, with identical arguments. An
 * UnsatisfiedLinkError from either call is recorded under the wrapper's name and logged instead of
 * thrown. Other throwables still reach the caller.
 */
package com.taobao.android.muise_sdk.jni;

import android.app.Application;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.MUSInstance;
import com.taobao.android.muise_sdk.MUSValue;
import com.taobao.android.muise_sdk.monitor.MUSExceptionMonitor;
import com.taobao.android.muise_sdk.util.CallingNative;
import com.taobao.android.muise_sdk.util.MUSLog;

import io.unicorn.adapter.UnicornAdapterJNI;

@CallingNative
public class MUSCommonNativeBridge {

    /**
     * Set to true only after all three libraries have loaded. It is volatile so a load finished on
     * one thread is seen by callers on any other thread.
     */
    static volatile boolean sInit = false;

    static  {
        Dog.watch(191, "com.taobao.android:muise_sdk");
        // Runs on first use of the class, so every wrapper call below comes after a load attempt.
        loadSo();
    }

    public static void loadSo() {
        // Skips loading again once an earlier call succeeded. After a failure the flag is still
        // false, so a later call tries all three libraries again.
        if (sInit) {
            return;
        }

        try {
            // Libraries load in the order written. If one throws, the ones after it are not tried
            // in this call.
            System.loadLibrary("c++_shared");
            System.loadLibrary("MuiseCore");
            System.loadLibrary("QkingCore");
            // Reached only when none of the three loadLibrary calls threw.
            sInit = true;
        } catch (Throwable throwable){
            // Any Throwable, not only UnsatisfiedLinkError, is caught here, so a missing or broken
            // library does not fail class initialization. The failure is recorded and logged.
            MUSExceptionMonitor.getInstance().record("loadLibrary", throwable);
            MUSLog.e("loadLibrary error", throwable);
        }
    }

    @MainThread
    public static void loadUnicornEngine(final Application application) {
        // Delegates straight to UnicornAdapterJNI.instance().init with no try/catch, so any error
        // from it reaches the caller.
        UnicornAdapterJNI.instance().init(application);
    }


    /**
     * @param moduleMap: moduleName -> moduleInstance
     */
    @AnyThread
    public static void registerModule(final MUSValue moduleMap, final String finalizePlatformString) {
        try {
            // If this native call throws UnsatisfiedLinkError, the jni.old call on the next line
            // is skipped.
            nativeRegisterModule(moduleMap, finalizePlatformString);
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeRegisterModule(moduleMap, finalizePlatformString);
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("registerModule", e);
            MUSLog.e("registerModule error", e);
        }
    }

    @AnyThread
    private static native void nativeRegisterModule(final MUSValue moduleMap, final String finalizePlatformString);

    /**
     * @param moduleMap: moduleName -> moduleInstance
     */
    @AnyThread
    public static boolean registerUINodeCustomMeasure(final MUSValue moduleMap) {
        try {
            nativeRegisterUINodeCustomMeasure(moduleMap);
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeRegisterUINodeCustomMeasure(moduleMap);
            // Returns true only when both registration calls returned without a link error. False
            // means at least one of the two calls failed to link.
            return true;
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("registerUINodeCustomMeasure", e);
            MUSLog.e("registerUINodeCustomMeasure error", e);
            return false;
        }
    }

    @AnyThread
    private static native void nativeRegisterUINodeCustomMeasure(final MUSValue moduleMap);

    /**
     * @param moduleMap: moduleName -> moduleInstance
     */
    @AnyThread
    public static void registerUINode(final MUSValue moduleMap, final String finalizePlatformString) {
        try {
            nativeRegisterUINode(moduleMap, finalizePlatformString);
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeRegisterUINode(moduleMap, finalizePlatformString);
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("registerUINode", e);
            MUSLog.e("registerUINode error", e);
        }
    }

    @AnyThread
    private static native void nativeRegisterUINode(final MUSValue moduleMap, final String finalizePlatformString);

    @AnyThread
    public static void registerLayoutParamsToNative(int parentNodeId, int align_content, float nativeFloat) {
        // The values pass through unchanged to both bridges. No range check is made here on the
        // node id, the alignment value or the float.
        try {
            nativeRegisterLayoutParamsToNative(parentNodeId, align_content, nativeFloat);
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeRegisterLayoutParamsToNative(parentNodeId, align_content, nativeFloat);
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("registerLayoutParamsToNative", e);
            MUSLog.e("registerLayoutParamsToNative error", e);
        }
    }

    @AnyThread
    private static native void nativeRegisterLayoutParamsToNative(int parentNodeId, int align_content, float nativeFloat);

    /**
     * @param isOpen: open detail tracer log in core
     */
    @AnyThread
    public static void setDetailLogSwitch(final boolean isOpen) {
        try {
            // The flag is not kept on the Java side. Each call forwards it to both bridges.
            nativeSetDetailLogSwitch(isOpen);
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeSetDetailLogSwitch(isOpen);
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("setDetailLogSwitch", e);
            MUSLog.e("setDetailLogSwitch error", e);
        }
    }

    @AnyThread
    private static native void nativeSetDetailLogSwitch(final boolean isOpen);

    @AnyThread
    public static void setUpGlobalConfig(final String enableYogaOptimize, final String egl2Dimension) {
        try {
            // Both settings are passed as strings, with no conversion or validation on the Java
            // side.
            nativeSetUpGlobalConfig(enableYogaOptimize, egl2Dimension);
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeSetUpGlobalConfig(enableYogaOptimize, egl2Dimension);
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("setUpGlobalConfig", e);
            MUSLog.e("setUpGlobalConfig error", e);
        }
    }

    @AnyThread
    private static native void nativeSetUpGlobalConfig(final String enableYogaOptimize, final String egl2Dimension);

    @AnyThread
    public static void debugHandleServerMsg(String moduleName, String msg) {
        try {
            nativeDebugHandleServerMsg(moduleName, msg);
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeDebugHandleServerMsg(moduleName, msg);
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("debugHandleServerMsg", e);
            MUSLog.e("debugHandleServerMsg error", e);
        }
    }

    /**
     * This native is public, unlike the registration natives, so a caller can reach it directly
     * without the link-error handling or the jni.old forwarding.
     */
    @AnyThread
    public native static void nativeDebugHandleServerMsg(String moduleName, String msg);

    @AnyThread
    public static void receiveDebugMsg(String address, String id){
        try {
            nativeReceiveDebugMsg(address, id);
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeReceiveDebugMsg(address, id);
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("receiveDebugMsg", e);
            MUSLog.e("receiveDebugMsg error", e);
        }
    }

    @AnyThread
    public native static void nativeReceiveDebugMsg(String address, String id);

    @AnyThread
    public static void disconnectToServer(){
        try {
            // The disconnect goes to this bridge first and then to jni.old. A link error on the
            // first call leaves the second bridge untouched.
            nativeDisconnectToServer();
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeDisconnectToServer();
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("disconnectToServer", e);
            MUSLog.e("disconnectToServer error", e);
        }
    }

    @AnyThread
    public native static void nativeDisconnectToServer();

    /**
     * 调试工具，c++打印日志
     * @param instance
     * @param level
     * @param moduleName
     * @param msg
     */
    @AnyThread
    public static void debugReportMuiseLog(@Nullable MUSInstance instance, int level, String moduleName, String msg) {
        try {
            // A null instance maps to id 0. For example, debugReportMuiseLog(null, level, module,
            // msg) sends 0 as the instanceId to both bridges.
            int instanceId = instance == null ? 0 : instance.getInstanceId();
            nativeDebugReportMuiseLog(instanceId, level, moduleName, msg);
            com.taobao.android.muise_sdk.jni.old.MUSCommonNativeBridge.nativeDebugReportMuiseLog(instanceId, level, moduleName, msg);
        } catch (UnsatisfiedLinkError e) {
            MUSExceptionMonitor.getInstance().record("debugReportMuiseLog", e);
            MUSLog.e("debugReportMuiseLog error", e);
        }
    }

    @AnyThread
    public native static void nativeDebugReportMuiseLog(int instanceId, int level, String moduleName, String msg);
}
