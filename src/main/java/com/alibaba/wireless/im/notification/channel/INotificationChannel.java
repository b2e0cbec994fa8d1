package com.alibaba.wireless.im.notification.channel;

import android.app.NotificationChannel;

/**
 * One notification channel of the app (Android 8+): its id, the name the user sees in the
 * system settings, and how to build it.
 */
public interface INotificationChannel {

    String channelId();

    String channelName();

    NotificationChannel createNotificationChannel();
}
