/*
 * Stores and reads one int flag, key yasuo_bootstrap in the private SharedPreferences file
 * launcherSP, which decides useYasuoBootstrap and, through it, InitJob's useYasuo. fetch turns a
 * value from SpacexServiceSupport into a stored 1 or 0, while clear and forceYasuo write -1 and 1
 * directly.
 */
package com.alibaba.wireless.init;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

public class SwitchBootstrap {
    /**
     * The single instance comes from the holder class, created the first time getInstance loads
     * it.
     */
    private SwitchBootstrap() {

    }
    public static SwitchBootstrap getInstance() {
        return SwitchBootstrapInstance.single;
    }


    public boolean useYasuoBootstrap(Context application) {
        // True for any stored value above zero; since the default is 1, a device with nothing
        // stored gets true.
        return getYasuoBootstrap(application) > 0;
    }

    public static String sSpacexQualityGroup = "com.alibaba.wireless.quality";

    public void fetch(Context application) {
        try {
            JSONObject article = (JSONObject) SpacexServiceSupport.instance().getData(sSpacexQualityGroup, "yasuo_bootstrap");
            // With no data the stored flag is left as it was.
            if (article == null) {
                return;
            }
            Integer boot = article.getInteger("useYasuoBootstrap96");
            if (boot != null) {
                // Compares boot with the last digit of the current time in seconds. With boot 3, a
                // fetch in a second ending in 0, 1 or 2 stores 1, and any other second stores 0.
                // boot 0 always stores 0, and boot 10 or more always stores 1.
                boolean yasuoBootstrap = ((System.currentTimeMillis() / 1000) % 10 < boot) ? true : false;
                updateYasuoBootstrap(application, yasuoBootstrap ? 1 : 0);
            }
        } catch (Exception e) {
            // swallow the exception
        }
    }

    private void updateYasuoBootstrap(Context application, int yasuoBootstrap) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("launcherSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("yasuo_bootstrap", yasuoBootstrap);
        // commit writes synchronously before returning.
        editor.commit();
    }

    private int getYasuoBootstrap(Context application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("launcherSP", Context.MODE_PRIVATE);
        // Returns 1 when nothing has been stored.
        return sharedPreferences.getInt("yasuo_bootstrap", 1);
    }

    public void clear(Context application) {
        // -1 is not above zero, so useYasuoBootstrap returns false afterwards.
        updateYasuoBootstrap(application, -1);
    }

    public void forceYasuo(Context application) {
        updateYasuoBootstrap(application, 1);
    }

    private static class SwitchBootstrapInstance {
        private static final SwitchBootstrap single = new SwitchBootstrap();
    }
}
