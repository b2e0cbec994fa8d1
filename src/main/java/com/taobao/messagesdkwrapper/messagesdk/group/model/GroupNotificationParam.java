package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * Group notification update parameters class
 */
public class GroupNotificationParam {
    // Group ID
    public long groupId = 0;
    // Do not disturb flag (Notify: receive notifications, Mute: do not disturb)
    public GroupNotification muteNotification = GroupNotification.Notify;

    /**
     * Prints both fields. A fresh instance shows groupId 0 and Notify, which is also the enum's
     * fallback.
     */
    @Override
    public String toString() {
        return "GroupNotificationParam{" +
                "groupId=" + groupId +
                ", muteNotification=" + muteNotification +
                '}';
    }
}
