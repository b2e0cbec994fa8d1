package com.alibaba.wireless.im.service.backpush;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.util.PhoneInfo;
import com.taobao.message.chat.notification.FullLinkPushContext;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.statistic.TBS;

import java.util.Properties;

public class ImportantPrivateNotification extends MsgCenterNotification {
    protected Conversation mConversation = null;// 用以标识是哪个conversation产生了notification

    public ImportantPrivateNotification(String title, String content, Conversation conversation, Bundle param, FullLinkPushContext fullLinkPushContext) {
        super(title, content, conversation, param, fullLinkPushContext);
        this.mConversation = conversation;
        if (Build.VERSION.SDK_INT >= 26) {
            mBuilder = new NotificationCompat.Builder(Env.getApplication(), "alibaba_im_business_notification");
        } else {
            mBuilder = new NotificationCompat.Builder(Env.getApplication());
        }
    }

    @Override
    protected void assembleTickerAndContent() {
        //conversation可能是为null的，当无参数时
        if (mConversation == null || mConversation.getViewMap() == null) {
            return;
        }
        String convTitle = (String) mConversation.getViewMap().get("displayName");
        String contentTmp;
        if ("im_bc".equals(mConversation.getChannelType())) {
            if (!TextUtils.isEmpty(mContent)) {
                contentTmp = (mContent);
                mBuilder.setTicker(convTitle + ": " + contentTmp);
                contentTmp = (mContent);
                if (mConversation != null && mConversation.getConversationContent().getUnReadNumber() > 1) {
                    contentTmp = ("[" + mConversation.getConversationContent().getUnReadNumber() + "条]" + mContent);
                }
            } else {
                contentTmp = ("您有新消息");
                mBuilder.setTicker(contentTmp);
            }
        } else if ("im_cc".equals(mConversation.getChannelType())) {
            Properties prop = new Properties();
            long arriveTime = System.currentTimeMillis();
            try {
                arriveTime = ConfigManager.getInstance().getTimeProvider().getCurrentTimeStamp();
            } catch (Exception e) {
                MsgLog.e("im_chain_message", "MsgCenterNotification ", e);
            }
            prop.put("ArrivedTime", arriveTime);
            prop.put("MsgType", "IMPushMsg");
            TBS.Ext.commitEvent("PushArrived", prop);

            if (!TextUtils.isEmpty(mContent)) {
                contentTmp = (mContent);
                mBuilder.setTicker(convTitle + ": " + contentTmp);
                contentTmp = (mContent);
                if (mConversation != null && mConversation.getConversationContent().getUnReadNumber() > 1) {
                    contentTmp = ("[" + mConversation.getConversationContent().getUnReadNumber() + "条]" + mContent);
                }

            } else {
                contentTmp = ("您有新消息");
                mBuilder.setTicker(contentTmp);
            }
        } else {
            if (!TextUtils.isEmpty(mContent)) {
                contentTmp = (mContent);
                mBuilder.setTicker(convTitle + ": " + contentTmp);
                contentTmp = (mContent);
            } else {
                contentTmp = ("您有新消息");
                mBuilder.setTicker(contentTmp);
            }
        }
        mBuilder.setContentText(contentTmp);
        mBuilder.setContentTitle(convTitle);

        //huawei magic ui
        if(PhoneInfo.isHuaweiLauncher()) {
            mBuilder.setCategory("CATEGORY_MESSAGE");
        }
    }

    @Override
    protected void putIntentSendParam(Intent intent) {
        String conversationStr = "";
        if (mConversation != null) {
            conversationStr = JSON.toJSONString(mConversation);
        }

        intent.putExtra(ACTION_EXTRA_JUMP_CONVERSATION, conversationStr);
    }

    @Override
    protected boolean isRemind() {

        boolean settingTrigger = PreferenceManager.getDefaultSharedPreferences(Env.getApplication()).getInt("is_im_notification", 1) == 1;
        MsgLog.d("im_chain_message", "MsgCenterNotification#isRemind settingTrigger:", settingTrigger);
        if (!settingTrigger) {
            return false;
        }

        if (mConversation != null) {
            MsgLog.d("im_chain_message", "MsgCenterNotification#isRemind mConversation.getRemindType()", mConversation.getRemindType());
            boolean trigger = (mConversation.getRemindType() & 1) == 0;

            return trigger;
        } else {
            MsgLog.d("im_chain_message", "MsgCenterNotification#isRemind true");
            return true;
        }
    }

    @Override
    public int performNotify() {
        if (!Env.isAppBackground()) {
            return -1;
        }
        return super.performNotify();
    }
}
