package com.alibaba.wireless.net.detect;

import com.taobao.orange.OrangeConfig;

/**
 * Switches of the network diagnosis page.
 */
public class AliNetDiagnosisManager {

    private static final String CONFIG_GROUP = "net_diagnosis";

    /**
     * Whether web error pages offer the way into the diagnosis page; on unless the config turns
     * it off.
     */
    public static boolean isPageEntranceEnabled() {
        return !"false".equals(OrangeConfig.getInstance().getConfig(CONFIG_GROUP, "page_entrance_enabled", "true"));
    }
}
