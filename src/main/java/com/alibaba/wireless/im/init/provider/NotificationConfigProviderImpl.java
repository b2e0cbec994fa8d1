/*
 * Tells the message UI whether to post new-message notifications by reading one stored user
 * preference.
 */
package com.alibaba.wireless.im.init.provider;

import com.alibaba.wireless.msg.settings.MsgSettingsPreferences;
import com.taobao.message.ui.launcher.init.INotificationConfigProvider;

/**
 * New-message notifications follow the user's new-message push setting.
 */
public class NotificationConfigProviderImpl implements INotificationConfigProvider {

    @Override
    public boolean isNotificationEnable() {
        // An unset preference reads as false, so notifications stay off until the user turns the
        // setting on.
        return MsgSettingsPreferences.getInstance().getBoolean("NewMessagePushSetting", false);
    }
}
