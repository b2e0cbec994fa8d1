/*
 * Receives the app-local push broadcast, parses its "message" extra into an AgooMessage, and
 * dispatches it off the main thread. onReceive logs the arrival and acts only on the "onMessage"
 * command. It records tracing and stamps the id from the intent, then queues processMessage.
 * processMessage runs updateMessage and then dispatchMessage. The dispatch step copies the channel
 * fields onto the inner SystemMessage and hands it to the push MessageDispatcher inside a
 * MessageContext.
 */
package com.alibaba.wireless.msg.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.msg.messagev2.basemodel.SystemMessage;
import com.alibaba.wireless.msg.messagev2.dispatcher.MessageDispatcher;
import com.alibaba.wireless.msg.model.AgooMessage;
import com.alibaba.wireless.msg.model.MessageContext;
import com.alibaba.wireless.msg.monitor.MsgMonitor;
import com.alibaba.wireless.msg.monitor.SpmMonitor;
import com.alibaba.wireless.msg.util.TraceUtil;
import com.alibaba.wireless.ut.UTLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 *  此类作用：
 * 		Agoo消息广播接收者
 *  功能说明：
 * 		解析消息后在后台线程进行消息分发。
 * 
 */
public class AgooPushMessageReciever extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Logged before the try block, so this event fires for every broadcast, even one that
		// later fails to parse.
		UTLog.customEvent("message_diagonose_on_receiver", new HashMap<String, String>());
		try{
			
			HashMap<String, String> props = new HashMap<String, String>();
			props.put("init", " msg arrive");
			String message = intent.getStringExtra("message");
			// A missing or empty body is still logged, as an empty "msg content" entry.
			if(!TextUtils.isEmpty(message)){
				props.put("msg content", message);
			}else{
				props.put("msg content", "");
			}
			
			MsgMonitor.finishPhase(MsgMonitor.MSG_ARRIVE, props);
			
			String command = intent.getStringExtra("command");
			String msgId = intent.getStringExtra("messageId");
			// Only "onMessage" continues. The "registered" and "unregistered" broadcasts sent by
			// TaobaoIntentService stop after the arrival log.
			if(!TextUtils.isEmpty(command) && TextUtils.equals(command,"onMessage")){
				
				
				String content = intent.getStringExtra("message");
				if(!TextUtils.isEmpty(content)){
					
					// A malformed body throws here and is caught below, where it is logged under
					// MSG_OCCUR_FAIL.
					final AgooMessage sysMessage = JSON.parseObject(content, AgooMessage.class);
					
					SpmMonitor.traceSpmMessageArrive(sysMessage.getMessage());
					TraceUtil.instance().traceMessageArrive(sysMessage.getMessage());
					
					sysMessage.setMessageId(msgId);
					
					// The work runs on a pool thread, so any exception thrown inside run is not
					// caught by this method's catch block.
					AliThreadPool.runInBackground(new Runnable(){
						@Override
						public void run() {
							processMessage(sysMessage);
							
						}
					});
					
				}	
			}
		}catch(Exception exception){
			MsgMonitor.finishPhaseError(MsgMonitor.MSG_OCCUR_FAIL, MsgMonitor.getErrorPro("msg arrive error", exception));
		} 
		 
	}

	
	private void traceMessageArrive(Map<String, Object> obj){
		if(obj==null){
			return;
		}
		
		Object objMsg = obj.get("channelMsg");
		
		if(objMsg==null){
			return;
		}
		
		try{
			final SystemMessage sysMessage =JSON.parseObject(objMsg.toString(), SystemMessage.class);
			TraceUtil.instance().traceMessageArrive(sysMessage);
		}catch(Exception e){
			
		}
		
	}
	
	/**
	 * Update runs before dispatch on the same background thread.
	 */
	private void processMessage(AgooMessage message){
		updateMessage(message);
		dispatchMessage(message);
	}
	
	
	private void updateMessage(AgooMessage message){
		if(message==null){
			return;
		}
		UTLog.customEvent("message_diagonose_on_update", new HashMap<String, String>());
		String channelId = message.getChannelDefineId();
		String channelName = message.getChannelName();
		String channelIconUrl = message.getChannelIconUrl();
	}
	
	
	private void dispatchMessage(AgooMessage message){
		
		if(message!=null){
			
			
			UTLog.customEvent("message_diagonose_on_dispatch", new HashMap<String, String>());
			
			String channelId = message.getChannelDefineId();
			String channelIconUrl = message.getChannelIconUrl();
			String channelName = message.getChannelName();
			String messageId = message.getMessageId();
			
			// The same map is logged at the start, init and end phases. Missing channel values
			// appear as "null".
			HashMap<String, String> props = new HashMap<String, String>();
			props.put("channelId", channelId);
			props.put("channelIconUrl", channelIconUrl);
			props.put("channelName", channelName);
			
			MsgMonitor.finishPhase(MsgMonitor.MSG_DISPATCH, props);
			
			SystemMessage msg = message.getMessage();
			
			if(null!=msg){
				
				// Copies the channel id, icon, name and push id onto the SystemMessage, so
				// downstream handlers read them from the message itself.
				msg.setChannelId(channelId);
				msg.setNotifyIconUrl(channelIconUrl);
				msg.setChannelName(channelName);
				
				msg.setAgooMessageId(messageId);
				
				MessageContext messageContext = new MessageContext(msg);
				
				MsgMonitor.finishPhase(MsgMonitor.MSG_DISPATCH_INIT, props);
				MessageDispatcher.pushMessageDispatchInstance().notifyMessageArrived(messageContext);
				// Logged only if notifyMessageArrived returns without throwing.
				MsgMonitor.finishPhase(MsgMonitor.MSG_DISPATCH_END, props);
				
			}else{
				// The payload parsed, but it had no inner message, so nothing is dispatched.
				HashMap<String, String> props_2 = new HashMap<String, String>();
				props_2.put("error", "channelMsg after parse null");
				MsgMonitor.finishPhaseError(MsgMonitor.MSG_OCCUR_FAIL, props_2);
			}
		} 
		else{
			HashMap<String, String> props_2 = new HashMap<String, String>();
			props_2.put("error", "channelMsg null");
			MsgMonitor.finishPhaseError(MsgMonitor.MSG_OCCUR_FAIL, props_2);
		}
	}
}
