package com.taobao.taolive.sdk.ui.overlay;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that keeps a live video's floating window over other screens. isRunning tells
 * whether it is running, so that a screen that shows the video itself can stop it.
 */
public class FloatingWindowService extends Service {

    public static boolean isRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }
}
