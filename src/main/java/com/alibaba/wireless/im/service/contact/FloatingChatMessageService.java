package com.alibaba.wireless.im.service.contact;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating chat window service; isStarted tells callers whether it runs, so it is started
 * and stopped once.
 */
public class FloatingChatMessageService extends Service {

    public static boolean isStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        isStarted = false;
        super.onDestroy();
    }
}
