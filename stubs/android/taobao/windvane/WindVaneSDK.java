// Replacement for WindVane's entry: set-up with the app parameters, the environment, and which URLs the
// container trusts (web pages over https or http, and the app's local pages).
package android.taobao.windvane;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.config.WVAppParamsManager;

public class WindVaneSDK {

    private static volatile boolean initialized;
    private static volatile EnvEnum envMode = EnvEnum.ONLINE;

    public static void init(Context context, WVAppParams params) {
        GlobalConfig.context = context.getApplicationContext();
        WVAppParamsManager.getInstance().setParams(params);
        GlobalConfig.getInstance().initParams(params);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setEnvMode(EnvEnum env) {
        envMode = env;
    }


    public static boolean isTrustedUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equals(scheme) || "http".equals(scheme) || "file".equals(scheme) || "about".equals(scheme);
    }
}
