/*
 * Handles vivo push SDK callbacks: a new registration id goes to AssistManager.reportToken, while
 * foreground arrivals and notification clicks run the base receiver's handling first and then only
 * log.
 */
package org.android.agoo.vivo;

import android.content.Context;

import com.taobao.message.kit.util.MsgLog;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.android.agoo.assist.AssistManager;

public class VivoReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        // The id is passed on unchanged, with no null or empty check here.
        AssistManager.reportToken(regId);
    }

    @Override
    public void onForegroundMessageArrived(UPSNotificationMessage msg) {
        super.onForegroundMessageArrived(msg);
        MsgLog.d("agoo_assist","VivoReceiver","onForegroundMessageArrived","msg", msg);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        super.onNotificationMessageClicked(context, message);
        MsgLog.d("agoo_assist", "VivoReceiver", "onNotificationMessageClicked");
    }
}
