// Replacement for WindVane's remote configuration: there is no config server, so the defaults of
// WVCommonConfig stay in force.
package android.taobao.windvane.extra.config;

import android.util.Log;

public class TBConfigManager {

    private static final TBConfigManager INSTANCE = new TBConfigManager();

    public static TBConfigManager getInstance() {
        return INSTANCE;
    }

    public void initConfig() {
        Log.i("TBConfigManager", "no config server: WindVane defaults apply");
    }
}
