/*
 * Turns newly arrived messages from the messaging data SDK into notifications, one per
 * conversation, for each logged-in identity. init registers one listener per identity with that
 * identity's message service and keeps it in a map, and unInit unregisters it and drops it. On
 * arrival the listener moves to a background task. There it drops unwanted messages and groups the
 * rest by conversation code. For each group it builds a Bundle of reminder flags and extras from
 * the group's last message, then sends it through MsgNotifyManager (system notification) and/or
 * MsgInnerNotifyManager (in-app banner). The other SDK callbacks do nothing beyond logging
 * updates.
 */
package com.alibaba.wireless.im.init;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.im.init.abtest.KeepLiveABTestManager;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.backpush.MsgNotifyManager;
import com.alibaba.wireless.im.service.innerpush.MsgInnerNotifyManager;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.chat.notification.FullLinkPushContext;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.MessageEventListenerWithDataCompose;
import com.taobao.message.datasdk.facade.message.NewMessageExtUtil;
import com.taobao.message.datasdk.facade.message.newmsgbody.CustomMsgBody;
import com.taobao.message.kit.config.ConfigCenterManager;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.Coordinator;
import com.taobao.message.kit.util.CollectionUtil;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.message.launcher.init.dependency.NewMessageSummaryUtil;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfDeleteConversationMessage;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfMessageReadState;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfMessageStatusUpdate;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfMessageUpdate;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageProgress;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.TagInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageDataArrivedManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MessageDataArrivedManager instance;

    /**
     * Keyed by identity so that unInit can remove from the SDK the same listener instance that
     * init added.
     */
    private HashMap<String, NewMsgEventListener> listeners = new HashMap<String, NewMsgEventListener>();

    public static MessageDataArrivedManager getInstance() {
        if (instance == null) {
            instance = new MessageDataArrivedManager();
        }

        return instance;
    }

    /**
     * Always looks up the service on the "im_bc" channel. A listener is recorded only when the
     * service exists and is not the no-login placeholder, so a failed attempt leaves no map entry
     * and a later init for the same identity can try again.
     */
    public void init(String identity, String longNick, String userId) {
        MsgLog.i("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#init: identifier:"
                + identity + " loginId:" + longNick + " userId:" + userId);

        IDataSDKServiceFacade sdkService = MsgSdkAPI.getInstance().getDataService(identity,
                "im_bc");

        // An entry already stored means this identity is registered. Returning here keeps a
        // repeated init from adding a second listener, which would send every notification twice.
        if (listeners.get(identity) != null) {
            MsgLog.e("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#init: listeners.get(identifier) is null");
            return;
        }

        if (sdkService != null && !"default_identity_no_login".equals(sdkService.getIdentifier())) {
            // This is the only place a listener is created, so every listener's identifierType is
            // "im_bc".
            NewMsgEventListener listener = new NewMsgEventListener(identity, "im_bc", String.valueOf(userId), longNick, "3");
            sdkService.getMessageService().addEventListener(listener);
            listeners.put(identity, listener);
            MsgLog.i("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#init: bcService.getMessageService().addEventListener");
        }
    }

    /**
     * The placeholder identity and identities that were never registered are ignored. The map
     * entry is removed even when the service can no longer be obtained, which lets a later init
     * register again.
     */
    public void unInit(String identity) {
        if ("default_identity_no_login".equals(identity)) {
            return;
        }
        NewMsgEventListener listener = listeners.get(identity);
        if (listener == null) {
            return;
        }
        IDataSDKServiceFacade sdkService = MsgSdkAPI.getInstance().getDataService(identity,
                "im_bc");

        if (sdkService != null && listener != null) {
            sdkService.getMessageService().removeEventListener(listener);
        }

        listeners.remove(identity);
        MsgLog.i("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#unInit: bcService.getMessageService().removeEventListener");
    }

    /**
     * Listens for message events of one identity. Only arrivals (turned into notifications) and
     * updates (logged) have any effect.
     */
    private static class NewMsgEventListener implements MessageEventListenerWithDataCompose {

        private String identifier;
        private String identifierType;
        private String userId;
        private String userLongNick;
        private String accountType;
        /**
         * Built once per listener for the same identifier and channel. getSummary uses it for the
         * default notification text.
         */
        private NewMessageSummaryUtil messageSummaryUtil;
        public NewMsgEventListener(String identifier, String identifierType, String userId, String userLongNick, String accountType) {
            this.identifier = identifier;
            this.identifierType = identifierType;
            this.userId = userId;
            this.userLongNick = userLongNick;
            this.accountType = accountType;
            messageSummaryUtil = new NewMessageSummaryUtil(identifier, identifierType);
        }

        @Override
        public void onMessageArrive(final List<Message> list) {
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive: MessageArrive");
            //BC go background
            Coordinator.doBackGroundTask(new BaseRunnable() {
                @Override
                public void execute() {
                    MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive: MsgNotification onGetMessage:" + (list == null ? "null" : list.size()));
                    // sdkContext carries only the channel, and systemContext stays empty. Both are
                    // shared by every FullLinkPushContext built for this batch.
                    Map<String, Object> sdkContext = new HashMap<>();
                    sdkContext.put("channel", identifierType);
                    HashMap<String, Object> systemContext = new HashMap<>();
                    if (list.size() > 0) {
                        // 按照会话分类
                        Map<String, List<Message>> map = new LinkedHashMap<>();
                        // The LinkedHashMap keeps conversations in the order their first surviving
                        // message appears, and each list keeps input order. For example, codes A,
                        // B, A give groups A=[1st, 3rd] and B=[2nd].
                        for (Message message : list) {
                            // Messages whose sender id equals this account's userId are the user's
                            // own and are skipped. A message with no sender is kept.
                            if (message.getSender() != null && TextUtils.equals(message.getSender().getTargetId(), userId)) {
                                continue;
                            }

                            // Only status 0 passes; the log text calls it the normal, non-deleted
                            // status.
                            if (message.getStatus() != 0) {
                                MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive: message.getStatus() != MessageConstant.Value.DELETE_STATUS_NORMAL");
                                continue;
                            }
                            // Drops transparent custom messages and messages marked silent.
                            if (isSpecialFilterMsg(message)) {
                                MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive: isSpecialFilterMsg");
                                continue;
                            }
                            // 判断当前会话对应的会话框可见,当前会话不展示通知
                            if (message.getExt() != null) {

                                // When ext is null, this check and both reminder rules below are
                                // bypassed, so such a message is always grouped.
                                if (ValueUtil.getBoolean(message.getExt(), "messageCurrentConversation")) {
                                    MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive: ValueUtil.getBoolean(message.getExt(), MessageConstant.ExtInfo.MESSAGE_CURRENT_CONVERSATION)");
                                    continue;
                                }

                                // 是否展示通知
                                if ("1".equals(ConfigCenterManager.getBusinessConfig(KEY_REMINDTYPE_NEW_LOGIC, "0"))) {
                                    // With the switch set to "1", only a reminder whose remindType
                                    // is 0 drops the message. A missing reminder keeps it.
                                    if (message.getReminder() != null &&
                                            message.getReminder().getRemindType() == 0) {
                                        continue;
                                    }
                                } else {
                                    // Legacy rule, used when the switch is unset (default "0"):
                                    // getBooleanValue gives false for a missing field, so a
                                    // reminder object without "reminder" also drops the message. A
                                    // value that is not a JSONObject fails the cast; this is
                                    // logged and the message is kept.
                                    if (message.getExt().containsKey("reminder")) {
                                        try {
                                            JSONObject reminder = (JSONObject) message.getExt().get("reminder");
                                            if (reminder != null && !reminder.getBooleanValue("reminder")) {
                                                MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive: do not remind");
                                                continue;
                                            }
                                        } catch (Exception e) {
                                            MsgLog.e("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive, Exception:" + e);
                                        }
                                    }
                                }
                            }
                            // Each group list is created together with its first message, so no
                            // group is ever empty and index size()-1 below is valid.
                            if (map.containsKey(message.getConversationCode())) {
                                map.get(message.getConversationCode()).add(message);
                            } else {
                                List<Message> ms = new ArrayList<>();
                                ms.add(message);
                                map.put(message.getConversationCode(), ms);
                            }
                        }
                        MsgLog.e("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive: after filter Message" + map.size());
                        // Processes one conversation at a time. Each conversation gets at most one
                        // system notification and one banner for its last message, plus banners
                        // for earlier type-137 messages.
                        Iterator<Map.Entry<String, List<Message>>> iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            List<Message> messageList = iterator.next().getValue();
                            Bundle bundle = new Bundle();
                            // 选取排序后的最后一条消息作为通知展示文本
                            Message message = messageList.get(messageList.size() - 1);

                            // If any message in the group @-mentions the current account,
                            // remindType becomes 1. The senderRoleType check below runs later and
                            // can overwrite it. For example, if the second message mentions the
                            // user and the last has role "1", the result is remindType 3.
                            for (Message m : messageList) {
                                List<String> atUserIds = getMessageAtUserIds(m);
                                if (atUserIds != null && atUserIds.contains(String.valueOf(AccountContainer.getInstance().getAccount(identifier).getUserId()))) {
                                    bundle.putInt("remindType", 1);
                                }
                            }
                            // Both msg_type and viewMap come from the last message, the one the
                            // notification describes.
                            bundle.putInt("msg_type", message.getMsgType()); // 补充的透传字段

                            if (message.getExt() != null && message.getExt().containsKey("senderRoleType")) {
                                String senderRoleType = (String) message.getExt().get("senderRoleType");
                                if ("1".equals(senderRoleType)) {
                                    // Set after the @-mention loop, so a sender role of "1" wins
                                    // over remindType 1.
                                    bundle.putInt("remindType", 3);
                                }
                            }
                            bundle.putSerializable("viewMap", (Serializable) message.getViewMap());
                            // The push context wraps only the last message, not the whole group.
                            FullLinkPushContext pushContext = new FullLinkPushContext(systemContext, sdkContext, Arrays.asList(message));

                            // Any value under "inAppPush" switches to in-app mode. Even if the
                            // JSON below fails to parse, the system notification at the
                            // MsgNotifyManager call is still suppressed.
                            boolean useInAppPush = false;
                            if (message.getExt() != null && message.getExt().containsKey("inAppPush")) {
                                useInAppPush = true;
                            }
                            // These defaults hold unless in-app JSON overrides them: shown, with
                            // no title and the summary as content.
                            boolean allowDisplay = true;
                            String displayTitle = null;
                            String displayContent = getSummary(message, messageSummaryUtil);
                            //MessagePush
                            //先发送协议消息
                            for(int i=0;i<messageList.size()-1;i++) {
                                // Only messages before the last one are checked. Each type-137
                                // message gets its own banner, built on a copy of the bundle that
                                // carries its own viewMap, so the last message's bundle is left
                                // unchanged. For example, the types [137, 1, 137, 1] give banners
                                // for indices 0 and 2. A type-137 last message goes through the
                                // normal path below.
                                if(messageList.get(i).getMsgType() == 137){
                                    Bundle innerBundle = new Bundle(bundle);
                                    innerBundle.putSerializable("viewMap", (Serializable) messageList.get(i).getViewMap());
                                    MsgInnerNotifyManager.getInstance().sendInnerNotify(messageList.get(i), identifierType, null, getSummary(messageList.get(i), messageSummaryUtil), messageList.get(i).getCode().getMessageId(),userId, innerBundle);
                                    MsgLog.i("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive: MessagePush sendInnerNotify");
                                }
                            }
                            if (useInAppPush) {
                                try {
                                    // The value must be JSON text. A non-String value or bad JSON
                                    // is caught and logged, and the default title, content and
                                    // allowDisplay remain.
                                    JSONObject extData = JSON.parseObject((String) message.getExt().get("inAppPush"));
                                    if (extData == null) {
                                    } else {
                                        String title = extData.getString("title");
                                        String content = extData.getString("content");
                                        String actionUrl = extData.getString("actionUrl");
                                        JSONArray array = extData.getJSONArray("whiteAppKeys");
                                        // When the "whiteAppKeysV2" key is present, it replaces
                                        // the older list even if its value is null, and a null
                                        // list means no whitelist check.
                                        if (extData.containsKey("whiteAppKeysV2")) {
                                            array = extData.getJSONArray("whiteAppKeysV2");
                                        }

                                        // Empty or missing title and content keep the defaults set
                                        // above.
                                        if (!TextUtils.isEmpty(title)) {
                                            displayTitle = title;
                                        }

                                        if (!TextUtils.isEmpty(content)) {
                                            displayContent = content;
                                        }

                                        if (!TextUtils.isEmpty(actionUrl)) {
                                            // The action URL travels in the same bundle that the
                                            // in-app banner below receives.
                                            bundle.putString("inAppPushActionUrl", actionUrl);
                                        }

                                        // A null or empty whitelist leaves display allowed. For a
                                        // non-empty list such as ["a","b"], the banner shows only
                                        // if this app's "im_cc" key is one of them.
                                        if (array == null) {
                                        } else {
                                            if (!array.isEmpty()) {
                                                // hidden unless the white list check succeeds
                                                allowDisplay = false;
                                                if (array.contains(Env.getAppKey("im_cc"))) {
                                                    allowDisplay = true;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    MsgLog.e("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive, Exception:" + e.toString());
                                }
                            }
                            MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive: useInAppPush:" + useInAppPush +
                                    ", allowDisplay:" + allowDisplay + ", displayTitle:" + displayTitle + ", displayContent:" + displayContent);
                            if (message.getExt() != null && message.getExt().containsKey("isPrint")) {
                                // Stored as text through String.valueOf, so a Boolean true becomes
                                // "true".
                                bundle.putString("isPrint", String.valueOf(message.getExt().get("isPrint")));
                            }

                            if (message.getExt() != null && message.getExt().containsKey("partnerCustom")) {
                                bundle.putSerializable("partnerCustom", (Serializable) message.getExt().get("partnerCustom"));
                            }
                            //MessagePush
                            if (!useInAppPush && !KeepLiveABTestManager.getInstance().isNewPush()) {
                                // Sent only outside in-app mode and when the AB test does not
                                // select the new push. Here the content is the plain summary and
                                // the title is null.
                                MsgNotifyManager.getInstance().sendNotify(message.getConversationCode(), identifierType, null, getSummary(message, messageSummaryUtil), userId, bundle, pushContext);
                                MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive MessagePush: not useInAppPush");
                            }
                            //MessagePush
                            if (allowDisplay) {
                                // A mobileImNotice value of 2 on the account suppresses the
                                // banner. The continue only skips this last step of the current
                                // conversation. The account is looked up by userId, not by
                                // identifier.
                                if (MultiAccountManager.getInstance().getAccount(userId).getMobileImNotice() == 2) {
                                    continue;
                                } else {
                                    // Uses the title and content possibly overridden by inAppPush,
                                    // and the last message's id.
                                    MsgInnerNotifyManager.getInstance().sendInnerNotify(message, identifierType, displayTitle, displayContent, message.getCode().getMessageId(),userId, bundle);
                                    MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive MessagePush: allowDisplay sendInnerNotify");
                                }
                            }

                        }
                    }
                }
            });

        }

        /**
         * Returns the user ids @-mentioned in a message. Returns null when the message or its
         * original data is null, or when no "atUserIds" entry exists. A list already cached in the
         * viewMap is returned directly. Otherwise the list is parsed from the original data and
         * written back to the viewMap, so later calls for the same message skip parsing. In debug
         * builds a parse error is rethrown; otherwise it is logged and null is returned.
         */
        private List<String> getMessageAtUserIds(Message msg) {
            if (msg == null || msg.getOriginalData() == null)  {
                return null;
            }
            if (msg.getViewMap() != null && msg.getViewMap().containsKey("atUserIds")) {
                return (List<String>) msg.getViewMap().get("atUserIds");
            } else {
                try {
                    // Converting to JSON text and back gives a JSONObject, whatever type the
                    // original data has.
                    JSONObject body = JSON.parseObject(JSON.toJSONString(msg.getOriginalData()));
                    if (body.containsKey("atUserIds")) {
                        try {
                            // The value is first read as a JSON array. If that throws, as when the
                            // array is stored as text such as "[\"1\",\"2\"]", the fallback parses
                            // that text. A failure in the fallback reaches the outer catch.
                            List<String> atUserIds = Arrays.asList(body.getJSONArray("atUserIds").toArray(
                                    new String[0]));
                            msg.setViewMapValue("atUserIds", atUserIds);
                            return atUserIds;
                        } catch (Exception e) {

                            List<String> atUserIds = Arrays.asList(JSON.parseArray(body.getString("atUserIds")).toArray(new String[0]));
                            msg.setViewMapValue("atUserIds", atUserIds);
                            return atUserIds;
                        }
                    }
                } catch (Exception e) {
                    if (Env.isDebug()) {
                        throw e;
                    }

                    MsgLog.e("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageArrive, Exception:" + e.toString());
                }
                return null;
            }
        }

        /**
         * On the "im_bc" channel, a type-109 custom message whose header field cstmMsgTrans is "1"
         * is filtered. On any channel, a message whose biz-data ext "silent" is "1" is filtered,
         * and a missing value defaults to "0". Errors in either check are logged and count as not
         * filtered.
         */
        private boolean isSpecialFilterMsg(Message message) {
            if("im_bc".equals(identifierType)) {
                if(message.getMsgType() == 109 && message.getOriginalData() != null ) {
                    try {
                        CustomMsgBody customMsgBody = new CustomMsgBody(message.getOriginalData());
                        if ("1".equals(customMsgBody.getHeader().cstmMsgTrans)) {
                            return true;
                        }
                    } catch (Throwable e) {
                        MsgLog.e("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#isSpecialFilterMsg, Exception:" + e.toString());
                    }
                }
            }
            try {
                boolean silent = "1".equals(NewMessageExtUtil.getMsgBizDataExt(message, "silent", "0"));
                if (silent) {
                    return true;
                }
            } catch (Throwable e) {
                MsgLog.e("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#isSpecialFilterMsg, Exception:" + e.toString());
            }
            return false;
        }

        /**
         * The summary util is used when one is given. message.getSummary is the fallback for a
         * null util.
         */
        private String getSummary(Message message, NewMessageSummaryUtil summaryUtil){
            if (summaryUtil == null) {
                return message.getSummary();
            } else {
                return summaryUtil.getMessageSummary(message);
            }
        }

        @Override
        public void onMessageSend(List<SendMessageProgress> sendMessageProgresses) {

        }

        @Override
        public void onMessageRevoke(List<NtfMessageStatusUpdate> list) {

        }

        @Override
        public void onMessageUpdate(List<NtfMessageUpdate> ntfMessageUpdates) {
            // Updates are only logged as JSON and trigger no notification.
            MsgLog.d("im_chain_message", "MessageDataArrivedManager.NewMsgEventListener#onMessageUpdate:" + JSON.toJSONString(ntfMessageUpdates));
        }

        @Override
        public void onMessageReadStatus(List<NtfMessageReadState> list) {

        }

        @Override
        public void onMessageDelete(List<NtfMessageStatusUpdate> list) {

        }

        @Override
        public void onMessageDeleteByConversation(List<NtfDeleteConversationMessage> list) {

        }

        @Override
        public void onMessageDeleteByTag(List<TagInfo> list) {

        }
    }

    /**
     * Config key read in onMessageArrive. The value "1" selects the remindType rule, and anything
     * else selects the legacy ext "reminder" rule.
     */
    private static final String KEY_REMINDTYPE_NEW_LOGIC = "remindtype_new_logic";

}
