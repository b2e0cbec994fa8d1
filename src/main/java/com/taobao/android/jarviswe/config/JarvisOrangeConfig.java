/*
 * Reads feature switches and config groups through the OrangeConfig library, querying it afresh on
 * each call with nothing cached here. Switches in the jarvis_config_v2 group count as on only when
 * their value is exactly the string true.
 */
package com.taobao.android.jarviswe.config;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

public class JarvisOrangeConfig {
    public static final String JARVIS_BASE_LIB_GROUP = "ODCP_python_base_lib";
    public static final String JARVIS_SCENE_V3 = "jarvis_scenes_v3";
    public static final String WALLE_CONFIG_GROUP = "ODCP_walle_config";
    public static final String JARVIS_SCENES_BLACKLIST = "jarvis_scenes_blacklist";
    public static final String ORANGE_JARVIS_SET_GROUP_NAME = "jarvis_config_v2";
    private static final String DISABLE_OLD_JARVIS_IPV = "disableOldJarvisIPV";

    static {
        Dog.watch(399, "com.tmall.android:dai");
    }

    public boolean disableOldJarvisIPV() {
        // The default is enable, so a missing key yields false, as does any value other than
        // lowercase true.
        String disable = OrangeConfig.getInstance().getConfig(ORANGE_JARVIS_SET_GROUP_NAME, DISABLE_OLD_JARVIS_IPV, "enable");
        if ("true".equals(disable)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whether the given key is set to "true" in the jarvis config group.
     */
    public boolean isSwitchEnable(String key) {
        // A missing key gives the empty default, and so false.
        String config = OrangeConfig.getInstance().getConfig(ORANGE_JARVIS_SET_GROUP_NAME, key, "");
        if ("true".equals(config)) {
            return true;
        } else {
            return false;
        }
    }

    public String getWalleLib(){
       // Returns the whole custom config of the base lib group, or the empty string by default.
       return OrangeConfig.getInstance().getCustomConfig(JARVIS_BASE_LIB_GROUP, "");
    }

    //获取walle配置
    public Map<String, String> getWalleConfig(){
        // Returns every key and value in the walle config group as OrangeConfig gives them.
        return OrangeConfig.getInstance().getConfigs(WALLE_CONFIG_GROUP);
    }

    //获取页面黑名单
    public Map<String, String> getJarvisScenesBlacklist(){
        return OrangeConfig.getInstance().getConfigs(JARVIS_SCENES_BLACKLIST);
    }

}
