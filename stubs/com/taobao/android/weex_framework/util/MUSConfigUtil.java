// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the engine's switches,
// read from remote config (the orange stand-in: local defaults and the settings file); where the
// config has no value, the engine's defaults apply. The group names are the ones MUSDKInstance uses.
package com.taobao.android.weex_framework.util;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MUSConfigUtil {
    private static final String GROUP = "weexv2_option_abconfig";
    private static final String WHITE_SCREEN_GROUP = "unicorn_ws_pixel_threshold";
    private static final MUSConfigUtil sInstance = new MUSConfigUtil();

    public static MUSConfigUtil getInstance() {
        return sInstance;
    }

    public String getConfig(String group, String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(group, key, defaultValue);
    }

    /**
     * The engine flags of the config group, each as "--key=value".
     */
    public static List<String> getRenderEngineOrangeList(String group) {
        List<String> flags = new ArrayList<>();
        Map<String, String> configs = OrangeConfig.getInstance().getConfigs(group == null ? GROUP : group);
        if (configs != null) {
            for (Map.Entry<String, String> entry : configs.entrySet()) {
                flags.add("--" + entry.getKey() + "=" + entry.getValue());
            }
        }
        return flags;
    }

    public static String getABSettingMapConfig(Map<String, Boolean> widgetConfig) {
        return widgetConfig == null ? "" : JSON.toJSONString(widgetConfig);
    }

    public static boolean is32bitsMemoryLimited() {
        return !android.os.Process.is64Bit();
    }

    private static boolean isOn(String key, boolean defaultValue) {
        return "true".equals(sInstance.getConfig(GROUP, key, String.valueOf(defaultValue)));
    }

    public static boolean isApmDataReportOpen() {
        return isOn("enable_apm_data_report", false);
    }

    public static boolean isChangeTagMarkCrash() {
        return isOn("enable_change_tag_mark_crash", false);
    }

    public static boolean isOpenCheckPlatformViewWhiteScreen() {
        return isOn("enable_check_platform_view_white_screen", false);
    }

    public static boolean isAddScreenSizeChange() {
        return isOn("enable_add_screen_size_change", false);
    }

    /**
     * The share of same-coloured pixels (in percent) from which a first screen counts as white,
     * looked up under the bundle url; a full white screen by default.
     */
    public static double getFirstScreenSamePixelsMaxCountThreshold(String bundleUrl) {
        try {
            return Double.parseDouble(sInstance.getConfig(WHITE_SCREEN_GROUP, bundleUrl, "100"));
        } catch (NumberFormatException e) {
            return 100;
        }
    }
}
