/*
 * Turns the ATSEnableProvider component on or off through PackageManager, and reports whether it
 * is explicitly enabled; both methods build the same ComponentName from the application context.
 */
package com.alibaba.wireless.seller.developer.provider;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.alibaba.wireless.util.AppUtil;

public class ATSEnableManager {

    public static void setATSEnable(boolean enable) {
        PackageManager manager = AppUtil.getApplication().getPackageManager();
        ComponentName componentName = new ComponentName(AppUtil.getApplication(),"com.alibaba.wireless.seller.developer.provider.ATSEnableProvider");
        // Disabling passes DONT_KILL_APP so the process keeps running; enabling passes no flags,
        // so the system may stop the app to apply the change.
        manager.setComponentEnabledSetting(componentName,
                enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED: PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                enable ? 0 : PackageManager.DONT_KILL_APP);
    }
    public static boolean isATSEnable() {
        PackageManager manager = AppUtil.getApplication().getPackageManager();
        ComponentName componentName = new ComponentName(AppUtil.getApplication(),"com.alibaba.wireless.seller.developer.provider.ATSEnableProvider");
        // Only an explicit ENABLED setting counts; the DEFAULT state returns false.
        int result = manager.getComponentEnabledSetting(componentName);
        return result == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }
}
