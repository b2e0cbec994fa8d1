// Stand-in for the vivo push SDK's receiver: no vivo push service runs here; the broadcast it would
// send (action com.vivo.pushclient.action.RECEIVE) is dispatched by its "command" extra: "regId"
// with the "regId" extra, "clicked" or "foreground" with the "title" and "content" extras.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import java.util.HashMap;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        if ("regId".equals(command)) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else if ("clicked".equals(command)) {
            onNotificationMessageClicked(context, message(intent));
        } else if ("foreground".equals(command)) {
            onForegroundMessageArrived(message(intent));
        }
    }

    private static UPSNotificationMessage message(Intent intent) {
        return new UPSNotificationMessage(intent.getStringExtra("title"), intent.getStringExtra("content"),
                new HashMap<String, String>());
    }

    public abstract void onReceiveRegId(Context context, String regId);

    public void onForegroundMessageArrived(UPSNotificationMessage message) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
