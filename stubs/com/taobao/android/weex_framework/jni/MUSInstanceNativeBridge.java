// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the JNI bridge of
// a page instance. The native core (MuiseCore) is not in this host, so every call into it ends in
// UnsatisfiedLinkError, which is caught and recorded. Binding keeps a Java-side handle (the
// instance id) so the instance's own Java work runs; a render, refresh or script the core cannot
// run is reported back to the instance as failed (MUSError.ENGINE_UNAVAILABLE), which tells its
// listeners.
package com.taobao.android.weex_framework.jni;

import com.taobao.android.weex_framework.MUSDKInstance;
import com.taobao.android.weex_framework.MUSError;
import com.taobao.android.weex_framework.MUSValue;
import com.taobao.android.weex_framework.util.MUSLog;

import java.util.HashMap;

public class MUSInstanceNativeBridge {

    private static native Object nativeCall(long nativePtr, String method, Object[] args);

    /**
     * Calls the core; returns false when it is not linked (the failure is recorded).
     */
    private static boolean call(long nativePtr, String method, Object... args) {
        // Every core call goes through this catch, so a missing core is logged and becomes false
        // here instead of the UnsatisfiedLinkError a plain native method would throw.
        try {
            nativeCall(nativePtr, method, args);
            return true;
        } catch (UnsatisfiedLinkError e) {
            MUSLog.e("MUSInstanceNativeBridge", method + " error: " + e);
            return false;
        }
    }

    private static boolean call(MUSDKInstance instance, String method, Object... args) {
        return call(instance.getNativePtr(), method, args);
    }

    private static String notRun(String what) {
        return what + " not run: the render engine's native core is not available";
    }

    public static long bindInstance(MUSDKInstance instance, int instanceId, int renderType, boolean useDomAPI,
                                    boolean useXRAPI, boolean opaque, boolean allowInspectorEdit,
                                    String abSettings, String initParams) {
        // Unlike the engine's own bridge, where binding hands back the native core's handle for
        // the instance, this stub returns the instance id itself, whatever the core call did.
        call(0L, "bindInstance", instanceId, renderType, useDomAPI, useXRAPI, opaque, allowInspectorEdit,
                abSettings, initParams);
        return instanceId;
    }

    public static void initAfterBindInstance(MUSDKInstance instance) {
        call(instance, "initAfterBindInstance");
    }

    public static void setVisible(MUSDKInstance instance, boolean visible) {
        call(instance, "setVisible", visible);
    }

    public static void prepare(MUSDKInstance instance, byte[] bytes, String scriptUrl, String options) {
        call(instance, "prepare", bytes, scriptUrl, options);
    }

    public static void executeScript(MUSDKInstance instance, byte[] script, String fileName, String options) {
        // Only executeScript, execute, render, refresh and reload turn that false into a fail
        // callback on the instance, with reload reported as a render failure; the other calls in
        // this stub just log it and return.
        if (!call(instance, "executeScript", script, fileName, options)) {
            instance.executeFail(MUSError.ENGINE_UNAVAILABLE, notRun("script " + fileName));
        }
    }

    public static void init(MUSDKInstance instance, String options) {
        call(instance, "init", options);
    }

    public static void createAppContext(MUSDKInstance instance, String appInfo) {
        call(instance, "createAppContext", appInfo);
    }

    public static void registerJSPlugin(MUSDKInstance instance, String libPath, String libName) {
        call(instance, "registerJSPlugin", libPath, libName);
    }

    public static void registerJSBindingPlugin(MUSDKInstance instance, long pluginPtr, String className) {
        call(instance, "registerJSBindingPlugin", pluginPtr, className);
    }

    public static void register(MUSDKInstance instance, String json, String funcName) {
        call(instance, "register", json, funcName);
    }

    public static void execute(MUSDKInstance instance, MUSValue[] args) {
        if (!call(instance, "execute", (Object) args)) {
            instance.executeFail(MUSError.ENGINE_UNAVAILABLE, notRun("execute"));
        }
    }

    public static void render(MUSDKInstance instance, String data, String options) {
        if (!call(instance, "render", data, options)) {
            instance.renderFail(MUSError.ENGINE_UNAVAILABLE, notRun("render"));
        }
    }

    public static void refresh(MUSDKInstance instance, String data, String options) {
        if (!call(instance, "refresh", data, options)) {
            instance.refreshFail(MUSError.ENGINE_UNAVAILABLE, notRun("refresh"));
        }
    }

    public static void reload(MUSDKInstance instance, byte[] bytes, String scriptUrl, String data, String options) {
        if (!call(instance, "reload", bytes, scriptUrl, data, options)) {
            instance.renderFail(MUSError.ENGINE_UNAVAILABLE, notRun("reload"));
        }
    }

    public static void updateSize(MUSDKInstance instance, float width, float height, boolean isRTL) {
        call(instance, "updateSize", width, height, isRTL);
    }

    public static void updateBaseFontSize(MUSDKInstance instance, float rpxPerRem) {
        call(instance, "updateBaseFontSize", rpxPerRem);
    }

    public static void updateScreenSize(MUSDKInstance instance, int width, int height, float scale) {
        call(instance, "updateScreenSize", width, height, scale);
    }

    public static void updateEnvironments(MUSDKInstance instance, MUSValue envs, int flag) {
        call(instance, "updateEnvironments", envs, flag);
    }

    public static void invokeCallback(MUSDKInstance instance, int callbackId, MUSValue[] args, boolean keepAlive) {
        call(instance, "invokeCallback", callbackId, args, keepAlive);
    }

    public static void fireEvent(MUSDKInstance instance, int target, MUSValue eventName, MUSValue params) {
        call(instance, "fireEvent", target, eventName, params);
    }

    public static void fireEventOnNode(MUSDKInstance instance, int nodeId, MUSValue eventName, MUSValue params) {
        call(instance, "fireEventOnNode", nodeId, eventName, params);
    }

    public static void fireEventOnNodeDataPtr(MUSDKInstance instance, int nodeId, MUSValue eventName, long paramPtr) {
        call(instance, "fireEventOnNodeDataPtr", nodeId, eventName, paramPtr);
    }

    public static void sendInstanceMessage(MUSDKInstance instance, String type, String msg, MUSValue data) {
        call(instance, "sendInstanceMessage", type, msg, data);
    }

    public static void dispatchEvent(MUSDKInstance instance, String event, MUSValue data) {
        call(instance, "dispatchEvent", event, data);
    }

    public static void callNativeNode(MUSDKInstance instance, int ref, String method, MUSValue[] args) {
        call(instance, "callNativeNode", ref, method, args);
    }

    public static void nativeRegisterCSSRule(MUSDKInstance instance, MUSValue selectors, MUSValue rules) {
        call(instance, "registerCSSRule", selectors, rules);
    }

    public static void ForceBeginFrame(MUSDKInstance instance) {
        call(instance, "forceBeginFrame");
    }

    public static void dumpEngine(MUSDKInstance instance) {
        call(instance, "dumpEngine");
    }

    /**
     * The core's first-screen measures; none without the core.
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Double> nativeUnicornGetPerformanceMeasures(long nativePtr) {
        // Without the core this stub gives null, not a map of measures.
        try {
            return (HashMap<String, Double>) nativeCall(nativePtr, "getPerformanceMeasures", new Object[0]);
        } catch (UnsatisfiedLinkError e) {
            MUSLog.e("MUSInstanceNativeBridge", "getPerformanceMeasures error: " + e);
            return null;
        }
    }

    public static void destroyInstance(long nativePtr) {
        call(nativePtr, "destroyInstance");
    }
}
