/*
 * Collects the message UI's settings through a Builder that writes straight into one UIConfig,
 * which build returns. UIConfig itself has no setters, so its values change only through that
 * Builder.
 */
package com.taobao.message.ui.launcher.init;

/**
 * The app's settings for the message UI: the file provider authority (after the package name),
 * whether the UI shows its own long-press menu, and the notification and current-activity
 * providers.
 */
public class UIConfig {

    private String fileProviderAuthorityName;
    private boolean selfMenu;
    private INotificationConfigProvider notificationConfig;
    private ICurrentActivityProvider currentActivityProvider;

    /**
     * Private, so a UIConfig can be made only through Builder.
     */
    private UIConfig() {
    }

    public String getFileProviderAuthorityName() {
        return fileProviderAuthorityName;
    }

    public boolean isSelfMenu() {
        return selfMenu;
    }

    public INotificationConfigProvider getNotificationConfig() {
        return notificationConfig;
    }

    public ICurrentActivityProvider getCurrentActivityProvider() {
        return currentActivityProvider;
    }

    public static class Builder {

        /**
         * Each Builder owns one config from the start, and build returns this same object rather
         * than a copy. Setters called after build still change the config already handed out.
         */
        private final UIConfig config = new UIConfig();

        public Builder setFileProviderAuthorityName(String name) {
            config.fileProviderAuthorityName = name;
            return this;
        }

        public Builder enableSelfMenu(boolean enable) {
            config.selfMenu = enable;
            return this;
        }

        public Builder setNotificationConfig(INotificationConfigProvider provider) {
            config.notificationConfig = provider;
            return this;
        }

        public Builder setICurrentActivityProvider(ICurrentActivityProvider provider) {
            config.currentActivityProvider = provider;
            return this;
        }

        public UIConfig build() {
            return config;
        }
    }
}
