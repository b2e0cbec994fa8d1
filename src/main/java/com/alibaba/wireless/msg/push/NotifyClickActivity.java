/*
 * Handles a tap on a push notification. It opens the home screen and, when the payload holds a
 * message, replays that payload as an app-local "onMessage" broadcast marked as a notification
 * click. onCreate records the click time before initialising and calling the base class. onMessage
 * parses the "body" extra into an AgooMessage. It opens a home intent built from the inner
 * message, or a plain home intent if there is none, and then finishes the activity.
 */
package com.alibaba.wireless.msg.push;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.msg.messagev2.basemodel.SystemMessage;
import com.alibaba.wireless.msg.model.AgooMessage;
import com.alibaba.wireless.msg.util.NotifyUtils;
import com.alibaba.wireless.ut.UTLog;
import com.taobao.agoo.BaseNotifyClickActivity;

import java.util.HashMap;

/**
 * 
 *  此类作用：
 * 		Agoo消息点击的，声明通知栏点击的Activity。
 * 
 */
public class NotifyClickActivity extends BaseNotifyClickActivity {
	
    private static final String TAG = "NotifyClickActivity";
    private long actionTimeStart = 0;
	
	@Override
	protected void onCreate(Bundle bundle) {
		// Taken before init and super.onCreate, so launch_push_time_start measures from the moment
		// this activity was created.
		actionTimeStart = System.currentTimeMillis();
		NotifyClickInitManager.getInstance().init();
		try {
			UTLog.customEvent("message_notifyclick", new HashMap<String, String>());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.onCreate(bundle);
	}

    /**
     * 点击 Agoo 推送消息通知后，跳转之前的回调方法
     */
    @Override
    public void onMessage(Intent intent) {
        // Stays empty only if reading the extra throws. A missing extra gives null.
        String messageStr = "";
        try {
            messageStr = intent.getStringExtra("body");
        }catch (Exception ex){
        	
        }

        AgooMessage agooMessage = JSON.parseObject(messageStr, AgooMessage.class);
        
        // A null parse result, or a payload with no inner message, takes the plain home branch,
        // and no broadcast is sent.
        if(agooMessage!=null && agooMessage.getMessage()!=null){
	        Intent msgIntent = NotifyUtils.getHomeIntent(this, agooMessage.getMessage());
	        msgIntent.putExtra("launch_push_time_start", actionTimeStart);
	        startActivity(msgIntent);
	        sendMessageBroadcast(intent,agooMessage);
        }else{//消息内容为空，则直接拉起首页。
	        Intent msgIntent = NotifyUtils.getHomeIntent(this);
	        msgIntent.putExtra("launch_push_time_start", actionTimeStart);
	        startActivity(msgIntent);
        }
        // Called in both branches, so the activity never stays on screen.
        finish();
    }
    
    
    /**
     * Reuses the incoming intent instead of creating a new one. It changes the action and package,
     * and the original "body" extra stays on it.
     */
    private void sendMessageBroadcast(Intent intent,AgooMessage agooMessage){
    	if(agooMessage==null || intent==null){
    		return;
    	}
    	try {
    		// Uses the same action and package as the service's broadcasts, so the tap reaches the
    		// same listeners as a freshly arrived message.
    		intent.setAction(TaobaoIntentService.ACTION);
    		intent.setPackage(getPackageName());
    		SystemMessage sysMessage = agooMessage.getMessage();
    		//标记为通知点击
    		if(sysMessage != null){
	    		sysMessage.setNotify(1);
    		}
    		// Serialized after setNotify, so the click flag travels in the "message" extra.
    		String messageStr = JSON.toJSONString(agooMessage);
    		intent.putExtra("message", messageStr);
    		intent.putExtra("command", "onMessage");
    		sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
