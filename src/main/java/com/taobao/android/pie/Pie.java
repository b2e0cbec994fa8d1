/*
 * Starts the native pie_dynamic library once per process and passes it the app's environment. The
 * map-based init reads typed values from startup arguments, ignoring wrong types, delegates to
 * init(Config), then forwards the device id. init(Config) loads the shared C++ runtime and
 * pie_dynamic, binds the native class, and, when an Application is given, pushes sandbox
 * directories, app version, environment, device details and build id. loadSo tries the remote
 * loader first and falls back to System.loadLibrary.
 */
package com.taobao.android.pie;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.taobao.android.pie.aki.AkiBind;
import com.taobao.android.remoteso.RemoteSo;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Pie {

    public static class Config {
        public Application mApplication;
        public int envType;
        public String appKey;
        public String ttid;
        public String buildId;
    }

    /**
     * Set on the first init(Config) call and never reset, so later calls return at once even if
     * that first load or bind failed.
     */
    private static AtomicBoolean sInitFlag = new AtomicBoolean(false);

    public static void init(Application application, Map<String, Object> startArgs) {
        Config config = new Config();
        config.mApplication = application;
        // envType keeps its default 0 when the key is absent or holds anything but an Integer,
        // such as a Long.
        Object envIndex = startArgs.get("envIndex");
        if (envIndex instanceof Integer) {
            config.envType = (int) envIndex;
        }
        config.appKey = getStringFromStartupArgs(startArgs, "onlineAppKey");
        config.ttid = getStringFromStartupArgs(startArgs, "ttid");
        // buildId is never taken from the map, so it reaches setBuildId as null on this path.
        init(config);
        // Only a String value is forwarded; a missing or non-string deviceId skips setUtdid.
        String utdid = getStringFromStartupArgs(startArgs, "deviceId");
        if (utdid != null) {
            setUtdid(utdid);
        }
    }

    /**
     * Returns null both for a missing key and for a value of another type, e.g. an Integer under
     * "ttid".
     */
    private static String getStringFromStartupArgs(Map<String, Object> startArgs, String key) {
        Object value = startArgs.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    public static void init(Config config) {
        // getAndSet checks and marks in one atomic step, so two concurrent callers cannot both run
        // the setup below.
        if (sInitFlag.getAndSet(true)) {
            return;
        }
        Log.i("pie", "pie init begin");
        try {
            // The NDK shared C++ runtime is loaded ahead of pie_dynamic; a failure is swallowed
            // and setup carries on.
            System.loadLibrary("c++_shared");
        }catch (Throwable e){
        }
        // The result is ignored, so binding is attempted even when neither remote nor system
        // loading worked.
        loadSo("pie_dynamic");
        Log.i("pie", "so load end");
        // The environment is pushed only if binding succeeds and an Application is present;
        // otherwise the flag stays set and nothing is configured.
        if (AkiBind.bind(pie_dynamic.class)) {
            if (config != null && config.mApplication != null){
                Application application = config.mApplication;
                // The "dummy" name is used only to get its parent, the app's database directory;
                // root, native library, download and shared-preference paths are passed as null.
                pie_dynamic.setSandboxDirectory(null, application.getDatabasePath("dummy").getParent(), null, application.getFilesDir().getAbsolutePath(), application.getCacheDir().getAbsolutePath(), null, null);

                String label = getApplicationName(application);

                pie_dynamic.setAppEnv(getAppVersion(application), config.envType, config.appKey);
                pie_dynamic.setEnv(label, isDebug(application), Build.BRAND, Build.MODEL, Build.VERSION.SDK_INT, Locale.getDefault().getLanguage(), config.ttid);

                pie_dynamic.setBuildId(config.buildId);
                Log.i("pie", "pie init end");
            }
        }
    }

    public static void setUtdid(String utdid) {
        pie_dynamic.setUtdid(utdid);
    }

    private static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Any lookup failure yields an empty string instead of propagating.
     */
    private static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean isDebug(Context context) {
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so this is true for debuggable builds.
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    /**
     * Tries the remote loader, then System.loadLibrary; returns true if either succeeds, and logs
     * the outcome either way.
     */
    public static boolean loadSo(String name) {
        boolean ret = RemoteSo.loader().load(name).isLoadSuccess();
        if (!ret) {
            Log.w("pie", "remote so not found:" + name);
            try {
                System.loadLibrary(name);
                // Reached only when loadLibrary did not throw.
                ret = true;
            } catch (Throwable e) {
                Log.e("pie", "load so error" + e.getMessage());
            }
        }

        Log.w("pie", String.format("success name = %s success = %s", name, ret));
        return ret;
    }
}
