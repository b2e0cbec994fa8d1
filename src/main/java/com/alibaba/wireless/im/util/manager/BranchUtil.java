/*
 * Sends the user to manufacturer-specific system screens for auto-start and battery restrictions,
 * and supplies matching instruction text. Four static maps keyed by manufacturer name hold
 * candidate component strings or display text, and keys are compared with the device's build
 * values ignoring case. The two navigation methods try the matching component list in order and
 * stop at the first one that starts. If none starts, they fall back to this app's details screen
 * and then to the generic settings screen. isSupport and the two text getters report whether a
 * vendor screen exists for this device and what steps to show.
 */
package com.alibaba.wireless.im.util.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BranchUtil {

    private static final String TAG = "BranchUtil";


    /**
     * Maps a manufacturer name to candidate components, tried in list order. Each entry is a
     * flattened package/class string, and a class part starting with a dot is appended to the
     * package. Because no two keys differ only by case, at most one list applies to a device.
     * Entries with no slash name a bare package and are passed over by the auto-start method.
     */
    private static HashMap<String, List<String>> AUTO_START_INTENTS = new HashMap<String, List<String>>() {
        {
            put("Xiaomi", Arrays.asList(
                    "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
                    "com.android.settings/.applications.InstalledAppDetails"
            ));
            put("redmi", Arrays.asList(
                    "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
                    "com.android.settings/.applications.InstalledAppDetails"
            ));
            put("HUAWEI", Arrays.asList(
                    "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
                    "com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity",
                    "com.huawei.systemmanager/.optimize.process.ProtectActivity",
                    "com.huawei.systemmanager/.optimize.bootstart.BootStartActivity",
                    "com.huawei.systemmanager"
            ));
            // This list is identical to the one above. Keys that share system screens are
            // duplicated rather than aliased, so edit both together.
            put("HONOR", Arrays.asList(
                    "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
                    "com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity",
                    "com.huawei.systemmanager/.optimize.process.ProtectActivity",
                    "com.huawei.systemmanager/.optimize.bootstart.BootStartActivity",
                    "com.huawei.systemmanager"
            ));
            put("vivo", Arrays.asList(
                    "com.iqoo.secure/.MainActivity",
                    "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity"
            ));
            put("OPPO", Arrays.asList(
                    "com.coloros.phonemanager/.FakeActivity",
                    "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity",
                    "com.coloros.safecenter/.startupapp.StartupAppListActivity",
                    "com.coloros.safecenter/.permission.startup.StartupAppListActivity",
                    "com.oppo.safe/.permission.startup.StartupAppListActivity",
                    "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity",
                    "com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"
            ));
            put("realme", Arrays.asList(
                    "com.coloros.phonemanager/.FakeActivity",
                    "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity",
                    "com.coloros.safecenter/.startupapp.StartupAppListActivity",
                    "com.coloros.safecenter/.permission.startup.StartupAppListActivity",
                    "com.oppo.safe/.permission.startup.StartupAppListActivity",
                    "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity",
                    "com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"
            ));
            put("SAMSUNG", Arrays.asList(
                    "com.samsung.android.sm_cn/com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity"));
            put("MEIZU", Arrays.asList(
                    "com.meizu.safe/.permission.SmartBGActivity"));
        }
    };

    /**
     * Candidates for the battery or power-saving screen. startNoSleep uses the lists, and
     * isSupport uses the key set. This map has every auto-start key plus one more, so one
     * manufacturer can get a vendor battery screen while auto-start falls back to the app details
     * page.
     */
    private static HashMap<String, List<String>> BATTERY_INTENTS = new HashMap<String, List<String>>() {
        {
            put("Xiaomi", Arrays.asList(
                    "com.miui.powerkeeper/.ui.HiddenAppsContainerManagementActivity"
            ));
            put("redmi", Arrays.asList(
                    "com.miui.powerkeeper/.ui.HiddenAppsContainerManagementActivity"
            ));
            put("HUAWEI", Arrays.asList(
                    "com.huawei.systemmanager/.power.ui.PowerSettingActivity"
            ));
            put("HONOR", Arrays.asList(
                    "com.huawei.systemmanager/.power.ui.PowerSettingActivity"
            ));
            // A generic settings component is listed first for this key and the next one. On
            // devices where it starts, the later vendor screens are never tried.
            put("OPPO", Arrays.asList(
                    "com.android.settings/.Settings",
                    "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity",
                    "com.coloros.safecenter/.appfrozen.activity.AppFrozenSettingsActivity",
                    "com.oppo.safe/.SecureSafeMainActivity"
            ));
            put("realme", Arrays.asList(
                    "com.android.settings/.Settings",
                    "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity",
                    "com.coloros.safecenter/.appfrozen.activity.AppFrozenSettingsActivity",
                    "com.oppo.safe/.SecureSafeMainActivity"
            ));
            put("vivo", Arrays.asList(
                    "com.iqoo.secure/.MainActivity",
                    "com.iqoo.powersaving/.PowerSavingManagerActivity"
            ));
            put("SAMSUNG", Arrays.asList(
                    "com.samsung.android.sm_cn/com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity"
            ));
            put("MEIZU", Arrays.asList(
                    "com.meizu.safe/.SecurityMainActivity"
            ));
            put("OnePlus", Arrays.asList(
                    "com.android.settings/.applications.InstalledAppDetails"
            ));
        }
    };

    /**
     * Keep-live instructions for display. The key set matches the auto-start map exactly, so every
     * manufacturer that has auto-start candidates also has text here.
     */
    private static HashMap<String, String> KEEP_LIVE_SETTING_TEXT = new HashMap<String, String>() {
        {
            put("Xiaomi", "设置 -> 应用管理 -> 自启动|省电策略 -> 打开|无限制");
            put("redmi", "设置 -> 应用管理 -> 自启动|省电策略 -> 打开|无限制");
            put("HUAWEI", "手机管家 -> 应用自启动管理 -> 关闭自动管理1688商家版并打开各允许开关。");
            put("HONOR", "手机管家 -> 应用自启动管理 -> 关闭自动管理1688商家版并打开各允许开关。");
            put("OPPO", "手机管家 -> 权限隐私 -> 管理自启动应用 -> 允许1688商家版 自启动 。 ");
            put("realme", "手机管家 -> 权限隐私 -> 管理自启动应用 -> 允许1688商家版 自启动 。 ");
            put("vivo", "i管家 -> 应用管理 -> 权限管理 -> 自启动 -> 打开1688商家版对应的开关 ");
            put("SAMSUNG", "智能管理器 -> 电池 -> 找到并点击1688商家版 -> 关闭使用应用程序进入休眠 ");
            put("MEIZU", "手机管家 -> 权限管理 -> 后台管理 -> 找到1688商家版->点击弹框里面的保持后台运行 ");
        }
    };

    /**
     * No-sleep instructions. The key set matches the battery map's ten keys, so getNoSleepInfo has
     * text for every manufacturer that startNoSleep has components for.
     */
    private static HashMap<String, String> NO_SLEEP_SETTING_TEXT = new HashMap<String, String>() {
        {
            put("Xiaomi", "设置 -> 电量和性能 -> 应用配置-> 1688商家版 -> 省电策略-> 无限制 。");
            put("redmi", "设置 -> 电量和性能 -> 应用配置-> 1688商家版 -> 省电策略-> 无限制 。");
            put("HUAWEI", "手机管家 -> 电池 -> 耗电排行 -> 找到并点击 1688商家版 -> 点击应用启动管理 -> 关闭自动管理 1688商家版 并打开各允许开关。");
            put("HONOR", "手机管家 -> 电池 -> 耗电排行 -> 找到并点击 1688商家版 -> 点击应用启动管理 -> 关闭自动管理 1688商家版 并打开各允许开关。");
            put("OPPO", "设置 -> 电池 -> 1688商家版 -> 取消后台冻结 和 异常自动优化。");
            put("realme", "设置 -> 电池 -> 1688商家版 -> 取消后台冻结 和 异常自动优化。");
            put("vivo", "i管家 -> 电池管理 -> 后台高耗电 -> 打开1688商家版对应的开关");
            put("SAMSUNG", "智能管理器 -> 自动运行应用程序 -> 打开1688商家版对应的开关");
            put("MEIZU", "手机管家 -> 省电模式 -> 待机耗电管理 -> 打开1688商家版的开关");
            put("OnePlus", "安全中心 -> 应用智能省电中,将1688商家版设置为无限制");
        }
    };

    /**
     * 跳转到自启动设置界面
     */
    public static void startToAutoStartSetting(Context context) {
        // Set only when startActivity returns without throwing. A throw resets it, so the fallback
        // runs unless a later candidate succeeds.
        boolean successFlag = false;
        // The whole map is scanned. Iteration order does not matter, because at most one key can
        // match the manufacturer.
        for (Map.Entry<String, List<String>> entry : AUTO_START_INTENTS.entrySet()) {
            String manufacturer = entry.getKey();
            List<String> actCompatList = entry.getValue();
            if (Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                for (String item : actCompatList) {
                    try {
                        // Only slash entries are launched here. A bare package entry starts
                        // nothing, and the loop moves on to the next item.
                        if (item.contains("/")) {
                            Intent intent = new Intent();
                            // The new-task flag lets a non-activity context, such as the
                            // application context, start the screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // For example, com.android.settings/.applications.InstalledAppDetails
                            // unflattens to package com.android.settings and class
                            // com.android.settings.applications.InstalledAppDetails.
                            ComponentName componentName = ComponentName.unflattenFromString(item);
                            intent.setComponent(componentName);
                            context.startActivity(intent);
                            successFlag = true;
                            // break leaves only the inner list loop. The outer scan goes on, but
                            // no other key can match.
                            break;
                        }
                    } catch (Throwable throwable) {
                        // A component that is missing or not exported makes startActivity throw,
                        // for example with ActivityNotFoundException or SecurityException. The
                        // error is logged, and the next candidate is tried.
                        throwable.printStackTrace();
                        successFlag = false;
                    }
                }
            }
        }
        // Reached when the manufacturer has no key, when its list holds only bare packages, or
        // when every candidate threw.
        if (!successFlag) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Opens this app's own details page. The URI built below is package:<this app's
                // package name>.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                // The last resort is the top-level settings screen. This start is outside any try,
                // so a throw here reaches the caller.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转到启动无sleep设置界面
     */
    public static void startNoSleep(Context context) {
        // Same flow as the auto-start method, except that an entry without a slash is turned into
        // that package's launch intent instead of being passed over.
        boolean successFlag = false;
        for (Map.Entry<String, List<String>> entry : BATTERY_INTENTS.entrySet()) {
            String manufacturer = entry.getKey();
            List<String> actCompatList = entry.getValue();
            if (Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                for (String item : actCompatList) {
                    try {
                        Intent intent;
                        if (item.contains("/")) {
                            intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ComponentName componentName = ComponentName.unflattenFromString(item);
                            intent.setComponent(componentName);
                        } else {
                            intent = context.getPackageManager().getLaunchIntentForPackage(item);
                        }
                        // Reached with either kind of intent. Success sets the flag and stops
                        // trying further candidates for this manufacturer.
                        context.startActivity(intent);
                        successFlag = true;
                        break;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        successFlag = false;
                    }
                }
            }
        }
        // The fallback order is the same as in the auto-start method: this app's details page
        // first, then the generic settings screen.
        if (!successFlag) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 是否支持跳转
     */
    public static boolean isSupport() {
        // Reads Build.BRAND, while the navigation and text methods match Build.MANUFACTURER, so
        // this answer follows the brand string. Both sides are lowercased, so a brand reported in
        // upper case still matches a lower-case key.
        String brand = Build.BRAND;
        // A null or empty brand is reported as unsupported before any key is compared.
        if (TextUtils.isEmpty(brand)) {
            return false;
        }
        // Support is judged by the battery map alone, which holds every auto-start key plus one
        // more.
        Set<String> keySet = BATTERY_INTENTS.keySet();
        for (String key : keySet) {
            if (TextUtils.equals(key.toLowerCase(), brand.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取跳转说明
     */
    public static String getNoSleepInfo() {
        // Returns the text for the key that equals the manufacturer ignoring case. An unmatched
        // manufacturer gives an empty string, never null, so callers should test for emptiness.
        for (Map.Entry<String, String> entry : NO_SLEEP_SETTING_TEXT.entrySet()) {
            String manufacturer = entry.getKey();
            if (Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                return entry.getValue();
            }
        }
        return "";
    }

    /**
     * 获取跳转说明
     */
    public static String getKeepLiveInfo() {
        // Same lookup over the keep-live text. With the maps as written, this is non-empty exactly
        // when the auto-start map has a list for this manufacturer.
        for (Map.Entry<String, String> entry : KEEP_LIVE_SETTING_TEXT.entrySet()) {
            String manufacturer = entry.getKey();
            if (Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                return entry.getValue();
            }
        }
        return "";
    }
}
