/*
 * Posts a low-importance, ongoing notification on a "normal_start" command and removes it when the
 * service is destroyed. build is shared with ResidentService, which shows the same notification as
 * its foreground notification under the same id.
 */
package com.alibaba.wireless.seller.keepalive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Keep-alive by an ongoing notification that reopens the app; started with action "normal_start".
 */
public class NotifyService extends Service {

    static final String CHANNEL_ID = "seller_keep_alive";
    /**
     * ResidentService uses this id too, so both services show one and the same notification.
     */
    static final int NOTIFY_ID = 0x5e11;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY restarts come with a null intent, so a restart posts nothing new.
        if (intent != null && "normal_start".equals(intent.getAction())) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(NOTIFY_ID, build(this));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
        super.onDestroy();
    }

    static Notification build(Context context) {
        Notification.Builder builder;
        // From API 26 a notification needs a channel, so the channel is created before the
        // builder.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The app may have no launch intent; the notification then has no tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // FLAG_IMMUTABLE is required for PendingIntents from API 31.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        // An app without an icon falls back to a system chat icon.
        return builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true)
                .build();
    }
}
