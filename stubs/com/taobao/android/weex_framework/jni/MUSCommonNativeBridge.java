// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): its common JNI bridge.
// The native core (MuiseCore) is not in this host, so loading it fails and each native call ends
// in UnsatisfiedLinkError, which is caught and recorded as the muise_sdk bridge does.
package com.taobao.android.weex_framework.jni;

import android.util.Log;

public class MUSCommonNativeBridge {
    private static volatile boolean sInit = false;

    public static void loadSo() {
        if (sInit) {
            return;
        }
        try {
            System.loadLibrary("MuiseCore");
            sInit = true;
        } catch (Throwable throwable) {
            Log.e("MUSCommonNativeBridge", "loadLibrary error", throwable);
        }
    }

    public static void registerNames(String[] names) {
        try {
            nativeRegisterNames(names);
        } catch (UnsatisfiedLinkError e) {
            Log.e("MUSCommonNativeBridge", "registerNames error", e);
        }
    }

    private static native void nativeRegisterNames(String[] names);
}
