/*
 * Keep-alive by promoting itself to the foreground with the notification NotifyService builds.
 */
package com.alibaba.wireless.seller.keepalive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keep-alive as a foreground service; started with action "normal_start".
 */
public class ResidentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "normal_start".equals(intent.getAction())) {
            // Other actions, and sticky restarts with a null intent, leave the service in the
            // background.
            startForeground(NotifyService.NOTIFY_ID, NotifyService.build(this));
        }
        return START_STICKY;
    }
}
