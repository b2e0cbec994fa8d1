/*
 * Stand-in for the Agoo push SDK's message service: the push channel is not rebuilt, so each intent
 * started on the service is handed to the callback its "command" extra names (message, registered,
 * unregistered, error).
 */
package com.taobao.agoo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class TaobaoBaseIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Context context = getApplicationContext();
            String command = intent.getStringExtra("command");
            if ("registered".equals(command)) {
                onRegistered(context, intent.getStringExtra("token"));
            } else if ("unregistered".equals(command)) {
                onUnregistered(context, intent.getStringExtra("token"));
            } else if ("error".equals(command)) {
                onError(context, intent.getStringExtra("error"));
            } else {
                onMessage(context, intent);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistered(Context context, String token);

    protected abstract void onUnregistered(Context context, String token);

    protected abstract void onError(Context context, String errorId);
}
