package com.alibaba.wireless.im.service.backpush;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.util.PhoneInfo;
import com.taobao.message.chat.notification.FullLinkPushContext;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;

import java.util.Map;

/**
 * Shown only when the app is in the background, the user setting is on, and the conversation's
 * remind bit is clear.
 */
public class PrivateNotification extends MsgCenterNotification  {

    protected Conversation mConversation;

    public PrivateNotification(String title, String content, Conversation conversation, Bundle param,FullLinkPushContext context) {
        super(title, content, conversation, param,context);
        mConversation = conversation;
        // From Android O on, the builder is bound to this channel id; older versions have no
        // channels.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mBuilder = new NotificationCompat.Builder(Env.getApplication(),"alibaba_im_notification");
        }else {
            mBuilder = new NotificationCompat.Builder(Env.getApplication());
        }
    }

    @Override
    protected void assembleTickerAndContent() {
        String displayName;
        String ticker;
        String content;
        Map<String, Object> viewMapTemp = mConversation.getViewMap();

        // With no view map, nothing is set on the builder.
        if(viewMapTemp == null){
            return;
        }
        displayName = (String) viewMapTemp.get("displayName");

        if("im_bc".equals(mConversation.getChannelType())){
            if(!TextUtils.isEmpty(mContent)){
                ticker = displayName +": "+mContent;
                content = mContent;
                // For "im_bc" only the body is prefixed with the unread count when it exceeds 1,
                // e.g. 3 unread and "hi" give "[3条]hi". The ticker keeps the plain text.
                if(mConversation!=null && mConversation.getConversationContent().getUnReadNumber() >1){
                    content = "["+mConversation.getConversationContent().getUnReadNumber()+"条]"+mContent;
                }
            }else{
                // Empty content falls back to a generic text; the title is still displayName,
                // which may be null.
                ticker = "您有新消息";
                content = "您有新消息";
            }
        }else{
            if(!TextUtils.isEmpty(mContent)){
                ticker = displayName +": "+mContent;
                content = mContent;
            }else{
                ticker = "您有新消息";
                content = "您有新消息";
            }
        }
        mBuilder.setTicker(ticker);
        mBuilder.setContentText(content);
        mBuilder.setContentTitle(displayName);
        if(PhoneInfo.isHuaweiLauncher()){
            mBuilder.setCategory("CATEGORY_MESSAGE");
        }
    }

    @Override
    protected void putIntentSendParam(Intent notificationIntent) {
        // An empty string is used when there is no conversation, so the extra is always present.
        String json = "";
        if (mConversation != null) {
            json = JSON.toJSONString(mConversation);
        }
        notificationIntent.putExtra(
                ACTION_EXTRA_JUMP_CONVERSATION, json);    }

    @Override
    protected boolean isRemind() {
        boolean settingTrigger = true;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Env.getApplication());
        // A missing preference defaults to 1, which means enabled; any other stored value turns
        // notifications off.
        int result = sharedPreferences.getInt("is_im_notification",1);
        if(result == 1){
            settingTrigger = true;
        } else {
            settingTrigger = false;
        }
        MsgLog.d("im_chain_message","MsgCenterNotification#isRemind settingTrigger:",settingTrigger);
        if(!settingTrigger){
            return false;
        }

        if(mConversation != null){
            MsgLog.d("im_chain_message","MsgCenterNotification#isRemind mConversation.getRemindType()",mConversation.getRemindType());
            // Bit 0 set means do not remind, e.g. remindType 1 or 3 gives false, and 0 or 2 gives
            // true.
            return ((mConversation.getRemindType() & 0x01) == 0x00);
        }
        MsgLog.d("im_chain_message","PrivateNotification#isRemind true");
        return true;
    }

    @Override
    public int performNotify() {
        // In the foreground nothing is shown and -1 is returned.
        if (!Env.isAppBackground()) {
            MsgLog.d("im_chain_message","PrivateNotification#performNotify: app is foreground, return");
            return -1;
        }

        return super.performNotify();
    }

}
