package com.taobao.message.ui.launcher.init;

/**
 * Holds the UI config the app injects at start (stage two of the message SDK's start).
 */
public class MessageUIInitManager {

    private static final MessageUIInitManager INSTANCE = new MessageUIInitManager();

    private volatile UIConfig uiConfig;

    public static MessageUIInitManager getInstance() {
        return INSTANCE;
    }

    public void injectDependency(UIConfig config) {
        uiConfig = config;
    }

    public UIConfig getUIConfig() {
        return uiConfig;
    }
}
