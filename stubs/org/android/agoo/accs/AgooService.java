/*
 * Stand-in for the Agoo push SDK's ACCS service: a message pushed on the "agooSend" service id is
 * handed to the app's message service (TaobaoRegister.setAgooMsgReceiveService) with its body,
 * message id and source, the extras TaobaoBaseIntentService's onMessage receives.
 */
package org.android.agoo.accs;

import android.content.Intent;
import android.util.Log;

import com.taobao.accs.base.TaoBaseService;
import com.taobao.agoo.TaobaoRegister;

import java.nio.charset.StandardCharsets;

public class AgooService extends TaoBaseService {

    private static final String TAG = "AgooService";

    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) {
        String service = TaobaoRegister.getAgooMsgReceiveService();
        if (!"agooSend".equals(serviceId) || data == null || service == null) {
            Log.w(TAG, "dropped " + serviceId + " data " + dataId);
            return;
        }
        startService(new Intent().setClassName(this, service)
                .putExtra("command", "message")
                .putExtra("body", new String(data, StandardCharsets.UTF_8))
                .putExtra("id", dataId)
                .putExtra("message_source", "accs"));
    }

    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        Log.i(TAG, "onBind " + serviceId + " " + errorCode);
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        Log.i(TAG, "onUnbind " + serviceId + " " + errorCode);
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
        Log.i(TAG, "onSendData " + serviceId + " " + dataId + " " + errorCode);
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extraInfo) {
        Log.i(TAG, "onResponse " + serviceId + " " + dataId + " " + errorCode);
    }
}
