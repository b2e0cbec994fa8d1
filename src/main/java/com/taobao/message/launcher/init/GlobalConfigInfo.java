/*
 * Carries the settings the app hands the message SDK at start, filled by chaining the Builder's
 * setters and read through getters; the private constructor leaves the Builder as the only way to
 * make one. build returns the Builder's own instance rather than a copy, so a setter called after
 * build changes the config already handed out, and two builds of one Builder give the same object.
 */
package com.taobao.message.launcher.init;

import com.taobao.message.kit.provider.AppBackGroundProvider;
import com.taobao.message.kit.provider.AppLoginStateProvider;

/**
 * What the app tells the message SDK once at start: its keys, environment, sign-in and background
 * state, the business channel and list limits.
 */
public class GlobalConfigInfo {

    /**
     * Fields never set keep Java defaults: null for the objects, 0 for envType and
     * maxSizeOnListAllConversation, false for sdkIsDebug and sellerApp.
     */
    private String appKey;
    private int envType;
    private AppLoginStateProvider appLoginStateProvider;
    /**
     * Stays null unless enableBcChannel is given a config; enableBcChannel(null) sets it back to
     * null.
     */
    private PaasConfig bcChannelConfig;
    private boolean sdkIsDebug;
    private AppBackGroundProvider appBackGroundProvider;
    private String ttid;
    private int maxSizeOnListAllConversation;
    private boolean sellerApp;

    private GlobalConfigInfo() {
    }

    public String getAppKey() {
        return appKey;
    }

    public int getEnvType() {
        return envType;
    }

    public AppLoginStateProvider getAppLoginStateProvider() {
        return appLoginStateProvider;
    }

    public PaasConfig getBcChannelConfig() {
        return bcChannelConfig;
    }

    public boolean isSdkIsDebug() {
        return sdkIsDebug;
    }

    public AppBackGroundProvider getAppBackGroundProvider() {
        return appBackGroundProvider;
    }

    public String getTTID() {
        return ttid;
    }

    public int getMaxSizeOnListAllConversation() {
        return maxSizeOnListAllConversation;
    }

    public boolean isSellerApp() {
        return sellerApp;
    }

    public static class Builder {

        /**
         * Created with the Builder, so a config with all defaults exists before any setter runs.
         */
        private final GlobalConfigInfo info = new GlobalConfigInfo();

        public Builder setAppKey(String appKey) {
            info.appKey = appKey;
            return this;
        }

        public Builder setEnvType(int envType) {
            info.envType = envType;
            return this;
        }

        public Builder setAppLoginStateProvider(AppLoginStateProvider provider) {
            info.appLoginStateProvider = provider;
            return this;
        }

        /**
         * Turns the business channel on with its keys.
         */
        public Builder enableBcChannel(PaasConfig paasConfig) {
            info.bcChannelConfig = paasConfig;
            return this;
        }

        public Builder setSdkIsDebug(boolean debug) {
            info.sdkIsDebug = debug;
            return this;
        }

        public Builder setAppBackGroundProvider(AppBackGroundProvider provider) {
            info.appBackGroundProvider = provider;
            return this;
        }

        public Builder setTTID(String ttid) {
            info.ttid = ttid;
            return this;
        }

        /**
         * Stored as given; no range is checked, so zero or a negative number passes through
         * unchanged.
         */
        public Builder setGetMaxSizeOnListAllConversation(int maxSize) {
            info.maxSizeOnListAllConversation = maxSize;
            return this;
        }

        public Builder setSellerApp(boolean sellerApp) {
            info.sellerApp = sellerApp;
            return this;
        }

        public GlobalConfigInfo build() {
            return info;
        }
    }
}
