package com.taobao.message.launcher.init;

/**
 * The keys of the business channel (PaaS) the message SDK connects: PaaS app key, app id and app key.
 */
public class PaasConfig {

    private final String paasAppKey;
    private final int appId;
    private final String appKey;

    public PaasConfig(String paasAppKey, int appId, String appKey) {
        this.paasAppKey = paasAppKey;
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getPaasAppKey() {
        return paasAppKey;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
