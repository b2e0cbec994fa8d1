/*
 * Turns push SDK callbacks into broadcasts limited to this app's package, each using ACTION and a
 * "command" extra. A message carries its body, source channel and id. Registration and
 * unregistration send only the command. Errors are logged and not broadcast.
 * AgooPushMessageReciever acts on the "onMessage" command.
 */
package com.alibaba.wireless.msg.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.wireless.ut.UTLog;
import com.taobao.agoo.TaobaoBaseIntentService;
import com.taobao.message.kit.util.MsgLog;

import java.util.HashMap;

/**
 * Service extending {@link TaobaoBaseIntentService} to handle
 * Agoo messages.
 * 
 *  此类作用：
 *      继承自TaobaoBaseIntentService
 * 
 * 功能说明：
 *      收到message消息后，发一个Action为com.alibaba.wireless.intent.action.AGOO的广播，然后AgooPushMessageReciever收到后进行相应的消息处理
 */
public class TaobaoIntentService extends TaobaoBaseIntentService {

    /**
     * Shared with NotifyClickActivity, which sends its click broadcasts with this same action.
     */
    public static final String ACTION = "com.alibaba.wireless.intent.action.AGOO";
    private static final String TAG = "TaobaoIntentService";

    /**
     * 应用收消息回调，发广播通知应用消息到来。
     * **/
    @Override
    protected void onMessage(Context context, Intent intent) {
        String messageBody = intent.getStringExtra("body");
        String channel = intent.getStringExtra("message_source");
        // The SDK's "id" extra is forwarded under the name "messageId", which the receiver reads.
        String messageId = intent.getStringExtra("id");
        MsgLog.i(TAG, "onMessage():[" + messageBody + "]Channel:" + channel);
        
        // An empty or missing body is dropped with no broadcast and no event.
        if(TextUtils.isEmpty(messageBody)){
        	return;
        }
        /**
         * 发广播，通知应用onMessage到来
         */
        Intent broadcastIntent = new Intent(TaobaoIntentService.ACTION);
        // Limiting the broadcast to this package keeps other apps from receiving the payload.
        broadcastIntent.setPackage(context.getPackageName());
        broadcastIntent.putExtra("command","onMessage");
        broadcastIntent.putExtra("message", messageBody);
        broadcastIntent.putExtra("channel", channel);
		broadcastIntent.putExtra("messageId", messageId);
		// Logged just before sending, so it counts only messages with a non-empty body.
		UTLog.customEvent("message_diagonose_on_message", new HashMap<String, String>());
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * 注册回调，发送registered广播。
     * **/
    @Override
    protected void onRegistered(Context context, String agooKey) {
    	// The key is only logged. The broadcast carries the command alone.
    	MsgLog.i(TAG, "onRegistered()[" + agooKey + "]");
        Intent broadcastIntent = new Intent(TaobaoIntentService.ACTION);
        broadcastIntent.setPackage(context.getPackageName());
        broadcastIntent.putExtra("command","registered");
        broadcastIntent.setPackage(context.getPackageName());
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * 解注册回调，发送unregistered广播。
     * **/
    @Override
    protected void onUnregistered(Context context, String agooKey) {
    	MsgLog.i(TAG, "onUnregistered()["+agooKey+"]");
        Intent broadcastIntent = new Intent(TaobaoIntentService.ACTION);
        broadcastIntent.putExtra("command","unregistered");
        broadcastIntent.setPackage(context.getPackageName());
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * 报错回调，记录报错信息。
     * **/
    @Override
    protected void onError(Context context, String errorMessage) {
    	// No broadcast is sent for errors, so listeners never see them.
    	MsgLog.e(TAG, "onError()[" + errorMessage+"]");
    }
}
