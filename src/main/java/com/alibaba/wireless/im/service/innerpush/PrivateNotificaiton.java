/*
 * Banner for one conversation. The constructor fills in the title, icon, time and fallback content
 * from the conversation, then records a send event. isRemind decides, from a preference and the
 * conversation's remind bits, whether to remind. assembleContentView builds the banner view, and
 * performClick navigates to the target URL with extras chosen by assembleTargetUrl. performUT
 * sends tracking events for codes 1, 2 and 3. Subclasses override assembleTargetUrl and performUT
 * to change the navigation extras and event labels.
 */
package com.alibaba.wireless.im.service.innerpush;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.nav.Nav;
import com.taobao.message.chat.notification.NotificationConstant;
import com.taobao.message.chat.notification.inner.DefaultBannerView;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.server_time.AmpTimeStampManager;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.statistic.TBS;

public class PrivateNotificaiton extends MsgCenterInnerNotification {

    protected Conversation mConversation;
    protected String selfId;
    /**
     * The time shown on the banner, in the unit the message platform uses for sendTime.
     */
    protected long mTime;

    /**
     * The conversation may be null, as on the "imba" path; every conversation access below is
     * guarded for that case except in assembleTargetUrl.
     */
    public PrivateNotificaiton(String title, String content,
            Conversation conversation, Bundle data,String msgId,String selfId) {
        super(null, title, content, data, msgId);
        this.mConversation = conversation;
        this.selfId = selfId;
        // 优先使用会话内最后一条消息的sendTime，否则使用当前服务端时间
        if (mConversation != null && mConversation.getConversationContent() != null
                && mConversation.getConversationContent().getLastMessageSummary() != null) {
            mTime = mConversation.getConversationContent().getLastMessageSummary().getSendTime();
        } else {
            mTime = AmpTimeStampManager.instance().getCurrentTimeStamp();
        }

        // When a view map exists, the title and icon are always replaced, even with null if the
        // keys are absent. The title argument therefore survives only when there is no view map.
        if (mConversation != null && mConversation.getViewMap() != null) {
            String displayName = (String) mConversation.getViewMap()
                    .get("displayName");
            mTitle = displayName;
            mIconUrl = (String) mConversation.getViewMap()
                    .get("avatarURL");
        }
        //content为空取会话内最后一条消息
        if(TextUtils.isEmpty(mContent)){
            if (mConversation != null && mConversation.getConversationContent() != null && mConversation.getConversationContent().getLastMessageSummary() != null) {
                mContent = mConversation.getConversationContent().getLastMessageSummary().getContent();
            }
        }
        // Called while the object is still being built, so an overriding performUT runs before the
        // subclass constructor body.
        performUT(1);
    }

    /**
     * Writes the conversation's identifiers into the given Bundle and returns the target URL.
     * Without a conversation, the Bundle stays empty and the message-centre URL is returned.
     * getConversationIdentifier and getTarget are dereferenced unchecked once a conversation
     * exists.
     */
    protected String assembleTargetUrl(Bundle bundle) {
        String url = NotificationConstant.NAV_URL_MSG_CENTER_CATEGORY;
        if (mConversation != null) {
            bundle.putString("targetId",
                    mConversation.getConversationIdentifier().getTarget().getTargetId());
            bundle.putString("targetType",
                    mConversation.getConversationIdentifier().getTarget().getTargetType());
            bundle.putString("datasourceType", "im_cc");
            bundle.putString("entityType",
                    mConversation.getConversationIdentifier().getEntityType());
            bundle.putString("bizType",
                    mConversation.getConversationIdentifier().getBizType());
            url = MsgInnerNotifyManager.NAV_URL_AMP_LAYER_CHAT_ACTIVITY;
        }
        return url;
    }

    /**
     * Numeric bizType for tracking: "11" gives 11. It is -1 when there is no conversation or
     * identifier, or when bizType is null or not a number, such as "abc".
     */
    private int getType(){
        try {
            if(mConversation != null && mConversation.getConversationIdentifier()!=null){
                return Integer.parseInt(mConversation.getConversationIdentifier().getBizType());
            }
        }catch (Exception e){}
        return -1;
    }

    @Override
    public String performClick() {
        Bundle bundle = new Bundle();
        // The Bundle must be filled before navigation, since the same object becomes the extras.
        String urlStr = assembleTargetUrl(bundle);

        Activity temp = null;
        if (Env.getCurrentActivity() != null) {
            temp = Env.getCurrentActivity();
        }

        // With no current Activity, navigation starts from the application context. A finishing
        // Activity gets no navigation at all, yet the URL is still returned.
        if (temp == null) {
            Nav.from(Env.getApplication()).withExtras(bundle)
                    .disableTransition()
                    .withFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .toUri(urlStr);
        } else if (!temp.isFinishing()) {
            Nav.from(temp).withExtras(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .disableTransition()
                    .toUri(urlStr);
        }
        return urlStr;
    }

    @Override
    protected View assembleContentView() {
        DefaultBannerView view = DefaultBannerView.build(Env.getApplication(),mIconUrl,mTitle,mContent,mTime);
        return view.getView();
    }

    @Override
    protected boolean isRemind() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(Env.getApplication());
        // With the default value 1, reminders stay on until is_im_notification is stored as some
        // other number.
        boolean settingTrigger = preferences
                .getInt("is_im_notification", 1) == 1;
        MsgLog.d("im_chain_message","MsgCenterNotification#isRemind settingTrigger:",settingTrigger);

        if(!settingTrigger){
            return false;
        }
        // With a conversation, only bit 0 of remindType decides: 2 (binary 10) reminds, 3 (binary
        // 11) does not. Without a conversation, the answer is always true.
        if ( mConversation != null ) {
            MsgLog.d("im_chain_message","MsgCenterNotification#isRemind mConversation.getRemindType()",mConversation.getRemindType());
            // 提醒类型最低位为1时不提醒
            return (mConversation.getRemindType() & 1) == 0;
        } else {
            MsgLog.d("im_chain_message","MsgCenterNotification#isRemind true");
            return true;
        }
    }

    @Override
    public void performUT(int type) {
        // Code 1 comes from the constructor. Codes 2 and 3 add a Page_Push event with a sync^cc^
        // push id beside the Page_Extend event, and any other code sends nothing.
        if(type == 1){
            TBS.Ext.commitEvent(
                    "Page_Extend",
                    2201,
                    "SendTaoMessage",
                    "Type=" + getType(),
                    "msgid=" + mMsgId,
                    new String[]{"isBackground=" + Env.isAppBackground()});
        }else if(type == 2){
            TBS.Ext.commitEvent(
                    "Page_Push",
                    2201,
                    "Page_Push_TBMSGPush_Show",
                    1,
                    null,
                    new String[]{"showTime="+System.currentTimeMillis(), "pushId=sync^cc^"+mMsgId});
            TBS.Ext.commitEvent(
                    "Page_Extend",
                    2001,
                    "ShowTaoMessage",
                    "Type=" + getType(),
                    "msgid=" + mMsgId,
                    new String[]{"isBackground=" + Env.isAppBackground()});
        }else if(type == 3){
            TBS.Ext.commitEvent(
                    "Page_Push",
                    2101,
                    "Page_Push_TBMSGPush_Click",
                    1,
                    null,
                    new String[]{"clickTime="+System.currentTimeMillis(), "pushId=sync^cc^"+mMsgId});
            TBS.Ext.commitEvent(
                    "Page_Extend",
                    2101,
                    "ClickTaoMessage",
                    "Type=" + getType(),
                    "msgid=" + mMsgId,
                    new String[]{"isBackground=" + Env.isAppBackground()});
        }
    }

    public Conversation getConversaton(){
        return mConversation;
    }
}
