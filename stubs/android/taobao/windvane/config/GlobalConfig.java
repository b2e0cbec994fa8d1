// Replacement for WindVane's global configuration: the app context and the app parameters it was set up with.
package android.taobao.windvane.config;

import android.content.Context;

public class GlobalConfig {

    public static Context context;
    private static final GlobalConfig INSTANCE = new GlobalConfig();

    private WVAppParams params;

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public void initParams(WVAppParams params) {
        this.params = params;
    }

    public String getAppVersion() {
        return params == null ? null : params.appVersion;
    }
}
