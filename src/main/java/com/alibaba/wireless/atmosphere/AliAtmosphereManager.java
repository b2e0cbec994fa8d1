package com.alibaba.wireless.atmosphere;

import com.taobao.orange.OrangeConfig;

/**
 * The promotion ("dacu") theme of the app, read from the remote config namespace "atmosphere":
 * "isDacu" turns the theme on, "wwDark" makes the message page's title dark, "wwUrl" is the
 * message page's theme picture.
 */
public class AliAtmosphereManager {

    private static final String NAMESPACE = "atmosphere";

    private static final AliAtmosphereManager INSTANCE = new AliAtmosphereManager();

    public static AliAtmosphereManager getInstance() {
        return INSTANCE;
    }

    public boolean isDacu() {
        return "true".equals(OrangeConfig.getInstance().getConfig(NAMESPACE, "isDacu", "false"));
    }

    public boolean isWWDrak() {
        return "true".equals(OrangeConfig.getInstance().getConfig(NAMESPACE, "wwDark", "false"));
    }

    public String getWwUrl() {
        return OrangeConfig.getInstance().getConfig(NAMESPACE, "wwUrl", "");
    }
}
