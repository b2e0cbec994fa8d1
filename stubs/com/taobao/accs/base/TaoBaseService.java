/*
 * Stand-in for the ACCS push SDK's service base: the push channel is not rebuilt, so each intent
 * started on the service is handed to the callback its "command" extra names, with the service id,
 * user id, data id and payload it carries (data by default).
 */
package com.taobao.accs.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.taobao.aranger.exception.IPCException;

public abstract class TaoBaseService extends Service {

    /**
     * Extra information of a delivery; nothing is carried here.
     */
    public static class ExtraInfo {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String command = intent.getStringExtra("command");
            String serviceId = intent.getStringExtra("serviceId");
            String dataId = intent.getStringExtra("dataId");
            int errorCode = intent.getIntExtra("errorCode", 0);
            ExtraInfo extraInfo = new ExtraInfo();
            try {
                if ("bind".equals(command)) {
                    onBind(serviceId, errorCode, extraInfo);
                } else if ("unbind".equals(command)) {
                    onUnbind(serviceId, errorCode, extraInfo);
                } else if ("send".equals(command)) {
                    onSendData(serviceId, dataId, errorCode, extraInfo);
                } else if ("response".equals(command)) {
                    onResponse(serviceId, dataId, errorCode, intent.getByteArrayExtra("data"), extraInfo);
                } else {
                    onData(serviceId, intent.getStringExtra("userId"), dataId, intent.getByteArrayExtra("data"), extraInfo);
                }
            } catch (IPCException e) {
                Log.e("TaoBaseService", "delivery failed", e);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) throws IPCException;

    public abstract void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) throws IPCException;

    public abstract void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) throws IPCException;

    public abstract void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) throws IPCException;

    public abstract void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extraInfo) throws IPCException;
}
