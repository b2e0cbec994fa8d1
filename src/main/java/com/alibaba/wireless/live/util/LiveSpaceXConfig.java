package com.alibaba.wireless.live.util;

import com.taobao.orange.OrangeConfig;

/**
 * Remote switches of the viewer's live room.
 */
public class LiveSpaceXConfig {

    /** Config namespace and key of the old-detail-API switch. */
    private static final String NAMESPACE = "tblive";
    private static final String KEY_USE_OLD_LIVE_API = "useOldLiveApi";

    /** The room's detail comes from the old live detail API instead of the audience feed detail; off by default. */
    public static boolean useOldLiveApi() {
        return "true".equals(OrangeConfig.getInstance().getConfig(NAMESPACE, KEY_USE_OLD_LIVE_API, "false"));
    }
}
