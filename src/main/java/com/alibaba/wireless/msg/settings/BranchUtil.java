/*
 * Sends the user to maker-specific system screens for auto-start and battery settings, and answers
 * a few permission questions about this app. Static maps keyed by manufacturer name hold ordered
 * component strings and instruction text. The launch methods match Build.MANUFACTURER
 * case-insensitively against those keys and try the listed components. If none of them opens, they
 * fall back to this app's details screen, then to the general settings screen. The check methods
 * read app-ops, a content provider, overlay settings or the package manager, and turn most
 * failures into a negative answer. All members are static, and the maps are only read after they
 * are initialized.
 */
package com.alibaba.wireless.msg.settings;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.wireless.comp.QContentResolver;
import com.taobao.message.kit.util.MsgLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchUtil {
    private static final String TAG = "BranchUtil";

    /**
     * 华为鸿蒙系统返回值
     **/
    private static final String HARMONY_OS = "harmony";

    /**
     * 获取自启动的列表
     */
    private static HashMap<String, List<String>> AUTO_START_INTENTS = new HashMap<String, List<String>>() {
        {
            // Each key is compared with Build.MANUFACTURER ignoring case, so the case of a key
            // does not matter. Each value is an ordered list of flattened component names that
            // startToAutoStartSetting tries from the front.
            put("Xiaomi", Arrays.asList(new String[]{
                    "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
                    "com.android.settings/.applications.InstalledAppDetails"}));
            put("redmi", Arrays.asList(new String[]{
                    "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
                    "com.android.settings/.applications.InstalledAppDetails"}));   //小米 红米
            // An entry with no slash is treated as a bare package, and startToAutoStartSetting
            // launches nothing for it.
            put("HUAWEI", Arrays.asList(new String[]{
                    "com.huawei.systemmanager/.mainscreen.MainScreenActivity",
                    "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
                    "com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity",
                    "com.huawei.systemmanager/.optimize.process.ProtectActivity",
                    "com.huawei.systemmanager/.optimize.bootstart.BootStartActivity",
                    "com.huawei.systemmanager"
            }));//华为

            put("HONOR", Arrays.asList(new String[]{
                    "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
                    "com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity",
                    "com.huawei.systemmanager/.optimize.process.ProtectActivity",
                    "com.huawei.systemmanager/.optimize.bootstart.BootStartActivity",
                    "com.huawei.systemmanager"
            }));//荣耀

            put("vivo", Arrays.asList(new String[]{
                    "com.android.settings/.Settings",
                    "com.iqoo.secure/.MainActivity",
                    "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity"
            }));//vivo

            put("OPPO", Arrays.asList(new String[]{
                    "com.android.settings/.Settings",
                    "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity",
                    "com.coloros.safecenter/.startupapp.StartupAppListActivity",
                    "com.coloros.safecenter/.permission.startup.StartupAppListActivity",
                    "com.oppo.safe/.permission.startup.StartupAppListActivity",
                    "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity",
                    "com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"
            }));//oppo

            put("realme", Arrays.asList(new String[]{
                    "com.android.settings/.Settings",
                    "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity",
                    "com.coloros.safecenter/.startupapp.StartupAppListActivity",
                    "com.coloros.safecenter/.permission.startup.StartupAppListActivity",
                    "com.oppo.safe/.permission.startup.StartupAppListActivity",
                    "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity",
                    "com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"
            }));//realme


            put("SAMSUNG", Arrays.asList(new String[]{"com.samsung.android.sm_cn/com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity"})); //三星
            put("MEIZU", Arrays.asList(new String[]{"com.meizu.safe/.permission.SmartBGActivity"}));  //魅族
            put("OnePlus", Arrays.asList(new String[]{"com.android.settings/.Settings"}));


        }
    };

    /**
     * 获取自启动设置
     *
     * @param context
     */
    public static void startToAutoStartSetting(Context context) {
        // Stays false unless a component start returns without throwing; it decides whether the
        // generic fallback below runs.
        boolean jumpSuccess = false;
        MsgLog.i(TAG, "******************当前手机型号为：" + Build.MANUFACTURER);
        // At most one key can match, because no two keys differ only in case, so the HashMap's
        // undefined iteration order does not change which list is used.
        for (Map.Entry<String, List<String>> entry : AUTO_START_INTENTS.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();

            if (Build.MANUFACTURER.equalsIgnoreCase(key)) {
                for (String action : value) {
                    try {
                        // An entry without a slash skips this block and reaches the break with the
                        // flag still false, so the fallback below runs.
                        if (action.contains("/")) {     //用来判断是否为全路径，而不是只是包名
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // unflattenFromString prefixes a class that starts with '.' with the
                            // package, e.g. "a.b/.C" becomes component a.b/a.b.C.
                            intent.setComponent(ComponentName.unflattenFromString(action));
                            context.startActivity(intent);
                            jumpSuccess = true;
                        }
                        // 只有跳转失败时才尝试下一项
                        break;
                    } catch (Throwable e) {
                        // A failed start resets the flag and the inner loop moves on to the next
                        // listed component; only an exception skips the break.
                        jumpSuccess = false;
                        e.printStackTrace();
                        MsgLog.e(TAG, "startToAutoStartSetting error " + Log.getStackTraceString(e));
                    }
                }
            }
        }
        // Fallback to this app's details page, built from a package URI. If that start throws, the
        // general settings screen is started instead, and an exception from that second start is
        // not caught here.
        if (!jumpSuccess) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                MsgLog.e(TAG, "startToAutoStartSetting error " + Log.getStackTraceString(e));
            }
        }
    }


    /**
     * Uses the same key matching as AUTO_START_INTENTS and is read by startRequest. isSupport also
     * reads these keys but compares them with Build.BRAND instead.
     */
    private static HashMap<String, List<String>> BATTERY_INTENTS = new HashMap<String, List<String>>() {
        {
            put("Xiaomi", Arrays.asList(new String[]{"com.miui.powerkeeper/.ui.HiddenAppsContainerManagementActivity"}));
            put("redmi", Arrays.asList(new String[]{"com.miui.powerkeeper/.ui.HiddenAppsContainerManagementActivity"}));
            put("HUAWEI", Arrays.asList(new String[]{"com.android.settings/.HWSettings"}));
            put("Harmony", Arrays.asList(new String[]{"com.huawei.systemmanager/.power.ui.DetailOfSoftConsumptionActivity"}));
            put("HONOR", Arrays.asList(new String[]{"com.huawei.systemmanager/.power.ui.PowerSettingActivity"}));
            put("OPPO", Arrays.asList(new String[]{
                    "com.android.settings/.Settings",
                    "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity",
                    "com.coloros.safecenter/.appfrozen.activity.AppFrozenSettingsActivity",
                    "com.oppo.safe/.SecureSafeMainActivity"}));//oppo
            put("realme", Arrays.asList(new String[]{
                    "com.android.settings/.Settings",
                    "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity",
                    "com.coloros.safecenter/.appfrozen.activity.AppFrozenSettingsActivity",
                    "com.oppo.safe/.SecureSafeMainActivity"}));//realme
            put("vivo", Arrays.asList(new String[]{
                    "com.android.settings/.Settings",
                    "com.iqoo.secure/.MainActivity",
                    "com.iqoo.powersaving/.PowerSavingManagerActivity"}));
            put("SAMSUNG", Arrays.asList(new String[]{"com.android.settings/.Settings"}));
            put("MEIZU", Arrays.asList(new String[]{"com.meizu.safe/.SecurityMainActivity"}));
            put("OnePlus", Arrays.asList(new String[]{"com.android.settings/.Settings"}));
        }
    };

    /**
     * Instruction text per maker, returned by getKeepLiveInfo; makers without a key get an empty
     * string.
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
            put("MEIZU", "手机管家 -> 隐私和权限 -> 后台管理 -> 找到1688商家版->点击弹框里面的保持后台运行 ");
        }
    };

    /**
     * Instruction text per maker, returned by getNoSleepInfo. This map has one key that
     * KEEP_LIVE_SETTING_TEXT lacks, so the two getters can differ on whether text exists for a
     * device.
     */
    private static HashMap<String, String> NO_SLEEP_SETTING_TEXT = new HashMap<String, String>() {
        {
            put("Xiaomi", "设置 -> 电量和性能 -> 应用配置-> 1688商家版 -> 省电策略-> 无限制 。");
            put("redmi", "设置 -> 电量和性能 -> 应用配置-> 1688商家版 -> 省电策略-> 无限制 。");
            put("HUAWEI", "手机管家 -> 电池 -> 耗电排行 -> 找到并点击 1688商家版 -> 点击应用启动管理 -> 关闭自动管理1688商家版,选择\"手动管理\",并打开里面各允许开关。");
            put("HONOR", "手机管家 -> 电池 -> 耗电排行 -> 找到并点击 1688商家版 -> 点击应用启动管理 -> 关闭自动管理1688商家版，选择\"手动管理\",并打开里面各允许开关。");
            put("OPPO", "设置 -> 电池 -> 1688商家版 -> 取消后台冻结 和 异常自动优化。");
            put("realme", "设置 -> 电池 -> 1688商家版 -> 取消后台冻结 和 异常自动优化。");
            put("vivo", "i管家 -> 电池管理 -> 后台高耗电 -> 打开1688商家版对应的开关");
            put("SAMSUNG", "智能管理器 -> 自动运行应用程序 -> 打开1688商家版对应的开关");
            put("MEIZU", "手机管家 -> 省电模式 -> 待机耗电管理 -> 打开1688商家版的开关");
            put("OnePlus", "安全中心 -> 应用智能省电中,将1688商家版设置为无限制");
        }
    };


    /**
     * Has the same effect as calling startRequest directly.
     */
    public static void startNoSleep(Context context) {
        startRequest(context);
    }

    /**
     * 厂商如果没有适配，就跳转应用设置
     *
     * @param context
     */
    public static void startRequest(Context context) {
        // Set true just before each start and reset in the catch, so it ends true only if some
        // startActivity returned normally.
        boolean jumpSuccess = false;
        for (Map.Entry<String, List<String>> entry : BATTERY_INTENTS.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();

            if (Build.MANUFACTURER.equalsIgnoreCase(key)) {
                for (String action : value) {
                    try {
                        Intent intent;
                        // For explicit components, the action and the two extras are added as
                        // well; the explicit component decides which activity opens, and that
                        // activity receives the extras.
                        if (action.contains("/")) {     //用来判断是否为全路径，而不是只是包名
                            intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("com.huawei.android.tips.ACTION_FEATURE_ID");
                            intent.putExtra("featureId", "SF-10044537_f102");
                            intent.putExtra("type", 52);
                            intent.setComponent(ComponentName.unflattenFromString(action));
                        } else {
                            // A bare package name uses the package's launcher intent; if none
                            // exists the result is null, and an exception from the start moves on
                            // to the next item.
                            intent = context.getPackageManager().getLaunchIntentForPackage(action);

                        }
                        jumpSuccess = true;

                        context.startActivity(intent);
                        // Stops after the first start that does not throw.
                        break;
                    } catch (Exception e) {
                        // Catches Exception only, unlike startToAutoStartSetting, which catches
                        // Throwable, so an Error here propagates to the caller.
                        jumpSuccess = false;
                        e.printStackTrace();
                        MsgLog.e(TAG, "startNoSleep error " + Log.getStackTraceString(e));
                    }
                }
            }
        }
        // Uses the same two-step fallback as startToAutoStartSetting: app details first, then
        // general settings.
        if (!jumpSuccess) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                MsgLog.e(TAG, "startNoSleep error " + Log.getStackTraceString(e));

            }
        }
    }

    /**
     * 返回不休眠设置的文本
     *
     * @return
     */
    public static String getNoSleepInfo() {
        // Linear scan with a case-insensitive match. Returns the empty string, not null, when the
        // maker has no entry, so callers can test the result with isEmpty.
        for (Map.Entry<String, String> entry : NO_SLEEP_SETTING_TEXT.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            if (Build.MANUFACTURER.equalsIgnoreCase(key)) {
                return value;
            }
        }
        return "";
    }


    /**
     * 保活路径
     *
     * @return
     */
    public static String getKeepLiveInfo() {
        // Same lookup as getNoSleepInfo but over KEEP_LIVE_SETTING_TEXT; an unmatched maker gives
        // the empty string.
        for (Map.Entry<String, String> entry : KEEP_LIVE_SETTING_TEXT.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            if (Build.MANUFACTURER.equalsIgnoreCase(key)) {
                return value;
            }
        }
        return "";
    }


    /**
     * 查看小米新增权限是否开启自启动
     *
     * @param ctx
     * @return
     */
    public static boolean isXiaomiBgStartPermissionAllowed(Context ctx) {
        // getSystemService can return null; the exception from getClass below is then thrown
        // inside the try and yields false.
        AppOpsManager ops = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
        try {
            int op = 10021;
            // Called by reflection with the raw op number; any reflective failure lands in the
            // catch, is logged, and gives false.
            Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            Integer result = (Integer) method.invoke(ops, op, android.os.Process.myUid(), ctx.getPackageName());
            // Only MODE_ALLOWED counts; any other mode, such as MODE_IGNORED or MODE_DEFAULT,
            // gives false.
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            MsgLog.e(TAG, "isXiaomiBgStartPermissionAllowed not support", e);
        }
        return false;
    }

    /**
     * 查看Vivo新增权限是否开启自启动
     *
     * @param ctx
     * @return
     */
    public static boolean isVivoBgStartPermissionAllowed(Context ctx) {
        // Status 0 means allowed. The status defaults to 1 whenever the lookup fails, so a failure
        // reads as not allowed.
        return getVivoBgStartPermissionStatus(ctx) == 0;
    }

    /**
     * 获取权限状态，0为允许，1为拒绝
     *
     * @param context
     * @return
     */
    private static int getVivoBgStartPermissionStatus(Context context) {
        // Queries the maker's permission provider for the row whose pkgname equals this app's
        // package.
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String selection = "pkgname = ?";
        String[] selectionArgs = {context.getPackageName()};
        Cursor cursor = null;
        // Starts at 1 (denied), so a missing provider, a null cursor, an empty result or an
        // exception all yield denied.
        int currentstate = 1;
        try {
            cursor = QContentResolver.query(context.getContentResolver(), uri, null, selection, selectionArgs, null);
            // Only the first row is read; any later rows are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                //0代表允许，1代表拒绝
                currentstate = cursor.getInt(cursor.getColumnIndex("currentstate"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released both on success and on exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return currentstate;
    }


    /**
     * 检测悬浮窗权限
     *
     * @param context
     * @return
     */
    public static boolean checkFloatPermission(Context context) {
        // Handles three API ranges. Below 23 it checks app-ops through reflection. From 26 up it
        // makes an app-ops call and then uses canDrawOverlays. From 23 to 25 it uses
        // canDrawOverlays alone.
        if (Build.VERSION.SDK_INT < 23) {
            try {
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                // APP_OPS_SERVICE is a static field, so the object passed to get is ignored.
                Object serviceNameValue = field.get(clazz);
                if (!(serviceNameValue instanceof String)) {
                    return false;
                }
                String serviceName = (String) serviceNameValue;
                Object appOpsService = clazz.getMethod("getSystemService", String.class).invoke(context, serviceName);
                Class appOpsClass = Class.forName("android.app.AppOpsManager");
                Field modeAllowedField = appOpsClass.getDeclaredField("MODE_ALLOWED");
                modeAllowedField.setAccessible(true);
                Method checkOp = appOpsClass.getMethod("checkOp", int.class, int.class, String.class);
                // Calls checkOp with the numeric op, the calling uid and this package. Any
                // reflective failure, including a missing field or method, returns false.
                int result = (Integer) checkOp.invoke(appOpsService, 24, Binder.getCallingUid(), context.getPackageName());
                // MODE_ALLOWED is also read by reflection and compared with the integer result.
                return result == modeAllowedField.getInt(appOpsClass);
            } catch (Exception e) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                return false;
            }
            // The result of this call is not used; the returned answer comes only from
            // canDrawOverlays.
            appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
            return Settings.canDrawOverlays(context);
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * 检查是否支持 厂商跳转
     *
     * @return
     */
    public static boolean isSupport() {
        // Compares Build.BRAND against BATTERY_INTENTS keys, lowercasing both sides. startRequest
        // matches Build.MANUFACTURER instead, so the two checks are made against different build
        // fields.
        for (String key : BATTERY_INTENTS.keySet()) {
            if (TextUtils.equals(Build.BRAND.toLowerCase(), key.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 申请权限
     *
     * @param activity
     */
    public static void requestFloatPermission(Activity activity) {
        // The intent carries no package URI and no FLAG_ACTIVITY_NEW_TASK, because the start is
        // made from an Activity.
        if (!checkFloatPermission(activity)) {
            Toast.makeText(activity, "请给软件设置悬浮窗权限，否则无法正常使用！", Toast.LENGTH_LONG).show();
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        }
    }

    /**
     * 跳转app设置
     *
     * @param context
     */
    public static void openSetting(final Context context) {
        // Uses the same fallback chain as the launch methods: app details for this package, then
        // general settings if that throws. An exception from the second start propagates to the
        // caller.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            MsgLog.e(TAG, "openSetting error " + Log.getStackTraceString(e));

        }
    }

    /**
     * 华为鸿蒙判断
     *
     * @return
     */
    public static boolean isHarmonyOS() {
        try {
            // On devices without this class, ClassNotFoundException is caught below and the result
            // is false.
            final Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            final Method getOsBrand = buildExClass.getMethod("getOsBrand");
            // 只信任由启动类加载器加载的 BuildEx
            ClassLoader classLoader = buildExClass.getClassLoader();
            // A class loaded by the bootstrap loader has a null loader, so it fails this check and
            // falls through to false.
            if (classLoader != null && classLoader.getParent() == null) {
                // getOsBrand is invoked as a static method, so the target argument is ignored.
                // Calling equals on the constant makes a null brand give false.
                return HARMONY_OS.equals(getOsBrand.invoke(buildExClass));
            }
        } catch (Throwable e) {
            MsgLog.e(TAG, "isHarmonyOS error " + Log.getStackTraceString(e));
        }
        return false;
    }


    /**
     * 检查小部件或 开机启动权限
     *
     * @param context
     * @param packageName
     * @return 0 都没有，1 开机启动，2 小部件，3 两者都有
     */
    public static int checkStartupAndWidget(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // 获取该应用程序的信息
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS | PackageManager.GET_META_DATA);
            // The flags are combined by addition: 1 when the boot permission is granted and 2 when
            // a widget receiver exists, so both gives 1 + 2 = 3.
            int startup = 0, widget = 0;
            // checkPermission reports whether the named package holds the boot-completed
            // permission, not whether the caller holds it.
            if (pm.checkPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED, packageName) == PackageManager.PERMISSION_GRANTED) {
                startup = 1;
            }
            ActivityInfo[] receivers = info.receivers;// 获得该应用程序的广播
            if (receivers != null && hasAppWidget(receivers)) {
                widget = 2;
            }
            return startup + widget;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown or uninstalled package gives 0, the same value as a package with neither
            // capability.
            return 0;
        }
    }

    // 判断应用程序是否有widget
    private static boolean hasAppWidget(ActivityInfo[] receivers) {
        // Returns at the first receiver whose metadata holds the widget provider key; receivers
        // without metadata are skipped.
        for (ActivityInfo receiver : receivers) {
            // Writes each checked receiver's name to standard output before its metadata is
            // inspected.
            System.out.println("rece:" + receiver.name);
            Bundle meta = receiver.metaData;
            if (meta != null && meta.containsKey("android.appwidget.provider")) {
                return true;
            }
        }
        return false;
    }

}
