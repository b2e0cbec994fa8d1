// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the engine's set-up
// state: it keeps the application, the environment handed to page scripts, the template download
// adapter, and the modules and platform views registered by name. Its native core is not linked
// here (jni.MUSCommonNativeBridge records each failed call).
package com.taobao.android.weex_framework;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.taobao.android.weex_framework.adapter.IMUSHttpAdapter;
import com.taobao.android.weex_framework.jni.MUSCommonNativeBridge;
import com.taobao.android.weex_framework.module.MUSModule;
import com.taobao.android.weex_framework.module.MUSModuleManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MUSEngine {
    private static boolean sInitDone;
    private static final Map<String, Class<?>> sPlatformViews = new LinkedHashMap<>();
    // names registered since the last hand-over to the native core
    private static final List<String> sDelayedRegister = new ArrayList<>();

    public static synchronized void initialize(Application application) {
        MUSEnvironment.sApp = application;
        sInitDone = application != null;
        if (application == null) {
            return;
        }
        MUSEnvironment.setWXConfig("appName", application.getPackageName());
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            MUSEnvironment.setWXConfig("appVersion", info.versionName);
        } catch (Exception e) {
            // no version known: the page scripts see none
        }
        if (MUSDKManager.getInstance().getHttpAdapter() == null) {
            MUSDKManager.getInstance().setHttpAdapter(new IMUSHttpAdapter.Default());
        }
    }

    public static void initApplicationSync(Application application) {
        initialize(application);
    }

    public static boolean isInitDone() {
        return sInitDone;
    }

    public static boolean isApplicationInitDone() {
        return MUSEnvironment.sApp != null;
    }

    /**
     * Takes the screen metrics of the given context as the scale page scripts see.
     */
    public static void updateLayoutParams(Context context) {
        if (context != null) {
            MUSEnvironment.setWXConfig("scale", String.valueOf(context.getResources().getDisplayMetrics().density));
        }
    }

    /**
     * Hands the modules and platform views registered since the last call to the native core.
     */
    public static synchronized void updateDelayedNativeRegister() {
        if (sDelayedRegister.isEmpty()) {
            return;
        }
        MUSCommonNativeBridge.registerNames(sDelayedRegister.toArray(new String[0]));
        sDelayedRegister.clear();
    }

    public static synchronized boolean registerModule(String name, Class<? extends MUSModule> clazz) {
        if (name == null || clazz == null) {
            return false;
        }
        MUSModuleManager.registerModule(name, clazz);
        sDelayedRegister.add(name);
        return true;
    }

    public static synchronized void registerPlatformView(String name, Class<?> clazz) {
        if (name == null || clazz == null) {
            return;
        }
        sPlatformViews.put(name, clazz);
        sDelayedRegister.add(name);
    }
}
