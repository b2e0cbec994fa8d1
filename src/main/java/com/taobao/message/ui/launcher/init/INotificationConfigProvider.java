package com.taobao.message.ui.launcher.init;

/**
 * Tells the message UI whether the user wants new-message notifications.
 */
public interface INotificationConfigProvider {

    boolean isNotificationEnable();
}
