package com.taobao.taolive.sdk.utils.abtest;

import com.taobao.orange.OrangeConfig;

/**
 * The live SDK's experiment switches. The "upgrade" experiment moves the room's readers to the
 * per-room data map; it is off unless the remote config turns it on.
 */
public class LiveSDKABManager {

    /** Config namespace and key of the upgrade switch. */
    private static final String NAMESPACE = "tblive";
    private static final String KEY_UPGRADE = "hitUpgrade";

    private static final LiveSDKABManager sInstance = new LiveSDKABManager();

    public static LiveSDKABManager getInstance() {
        return sInstance;
    }

    public boolean hitUpgrade() {
        return "true".equals(OrangeConfig.getInstance().getConfig(NAMESPACE, KEY_UPGRADE, "false"));
    }
}
