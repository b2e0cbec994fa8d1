/*
 * Registers a fixed list of six notification channels with the system through one shared instance.
 * Each channel object builds its own NotificationChannel, and init hands each one in turn to the
 * system NotificationManager. The manager keeps no state of its own between calls.
 */
package com.alibaba.wireless.im.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.wireless.im.notification.channel.AccountNotificationChannel;
import com.alibaba.wireless.im.notification.channel.INotificationChannel;
import com.alibaba.wireless.im.notification.channel.OrderNotificationChannel;
import com.alibaba.wireless.im.notification.channel.SubscriptionNotificationChannel;
import com.alibaba.wireless.im.notification.channel.WWBusinessNotificationChannel;
import com.alibaba.wireless.im.notification.channel.WWNormalNotificationChannel;
import com.alibaba.wireless.msg.channel.AgooNotificationChannel;
import com.alibaba.wireless.util.AppUtil;

/**
 * Creates the app's notification channels (Android 8+) that the IM and push notifications are
 * posted to. The IM init calls init only from API 26 on.
 */
public class NotificationChannelMgr {

    private static final NotificationChannelMgr INSTANCE = new NotificationChannelMgr();

    public static NotificationChannelMgr getInstance() {
        return INSTANCE;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void init() {
        NotificationManager manager = (NotificationManager) AppUtil.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the system service, no channel is created and init returns quietly.
        if (manager == null) {
            return;
        }
        // Creating a channel whose id already exists only updates its name and description on
        // Android and keeps the user's settings for it, so init can run at every start.
        INotificationChannel[] channels = {
                new WWNormalNotificationChannel(),
                new WWBusinessNotificationChannel(),
                new OrderNotificationChannel(),
                new AccountNotificationChannel(),
                new SubscriptionNotificationChannel(),
                new AgooNotificationChannel()
        };
        for (INotificationChannel channel : channels) {
            manager.createNotificationChannel(channel.createNotificationChannel());
        }
    }
}
