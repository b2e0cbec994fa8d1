/*
 * When a batch of messages loads for a conversation whose entity type is "G", this processor picks
 * the interactive messages (types 102, 105 and 111) and tags each one's ext map with an interact
 * type code. It then asks InteractiveService, on a background thread, for like data on the
 * selected messages. It writes the results back through the message service as a replacement "ext"
 * value for each message. Nothing is pulled for an empty batch, a null conversation or a non-group
 * conversation, and dealMessageRes returns before any remote work finishes.
 */
package com.taobao.message.groupchat.interactive.processor;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;
import com.taobao.message.groupchat.interactive.InteractiveService;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.preload.IMessageResCallBack;
import com.taobao.message.kit.preload.IMessageResProcessor;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.ThreadPoolManager;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.ConversationIdentifier;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageUpdateData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 互动消息拉取点赞后的状态
 *
 */
public class LikeMsgTypeSupportMessageResProcessor implements IMessageResProcessor {

    private static final String TAG = ">>>>>LikeMsgTypeSupportMessageResProcessor";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
        Dog.watch(66, "com.taobao.android:message_kit");
    }

    @Override
    public void dealMessageRes(final Map<String,Object> context,
                               Conversation conversation,
                               final List<Message> messageList,
                               IMessageResCallBack callback ) {
        MessageLog.d(TAG,">>>>>>>>start dealMessageRes LikeMsgTypeSupportMessageResProcessor>>>>>>>");

        if (messageList != null && !messageList.isEmpty() && conversation != null) {
            // The entity type is compared ignoring case. Any other conversation type is logged and
            // left untouched.
            if (!"G".equalsIgnoreCase(conversation.getConversationIdentifier()
                .getEntityType())) {
                MessageLog.e(TAG, ">>>>>ENTITY_TYPE_GROUP Not Handled....");
                return;
            }
            handleLikeMsgs(messageList, context, conversation);
        } else {
            MessageLog.e(TAG, ">>>>>messageList or conversation is null");
        }
    }

    /**
     * Filters the batch down to the messages that need a pull, keeping their input order. Only
     * types 102, 105 and 111 with a non-empty ext map qualify.
     */
    private void handleLikeMsgs(List<Message> messageList, final Map<String, Object> context,
        Conversation conversation) {
        List<Message> needPullLikeMsgList = new ArrayList<>(messageList.size());
        for (Message message : messageList) {
            int msgType = message.getMsgType();
            if ((102 == msgType || 105 == msgType || 111 == msgType)) {
                Map<String, Object> ext = message.getExt();
                if(ext == null || ext.isEmpty()){
                    continue;
                }
                // Tagging happens before the time check, so skipped messages still get their
                // interact type code.
                setInterActMsgTypeExt(message);
                // A missing pulled-time entry reads as 0, which always lets the message through.
                long preLikeTime = ValueUtil.getLong(ext, "KEY_EXT_LIKE_STATUS_PULLED_TIME", 0L);
                long now = ConfigManager.getInstance().getTimeProvider().getCurrentTimeStamp();
                long timeDif = now - preLikeTime;
                // A message is skipped only when its stored pull time is positive and later than
                // now. For example, stored 1500 with now 1000 gives -500 and the message is
                // skipped. Stored 1000 with now 1500 gives 500 and the message is pulled again.
                if(preLikeTime > 0 && timeDif < 0L){
                    continue;
                }
                needPullLikeMsgList.add(message);
            }
        }

        // The pull is started only when at least one message survived filtering.
        if (!needPullLikeMsgList.isEmpty()) {
            handleCurrentMsgsLiked(context, conversation.getConversationIdentifier(), needPullLikeMsgList);
        }
    }

    /**
     * Puts "1", "2" or "3" under "interactType" in the map returned by getExt, for types 102, 105
     * and 111. Other types, or a null or empty ext map, leave interactType null and nothing is
     * written.
     */
    private Message setInterActMsgTypeExt(Message message) {
        if (message == null) {
            return null;
        }
        String interactType = null;
        Map<String, Object> extCopy = message.getExt();
        if (extCopy != null && !extCopy.isEmpty()) {
            int msgType = message.getMsgType();
            switch (msgType) {
                case 102:
                    interactType = "1";
                    break;
                case 105:
                    interactType = "2";
                    break;
                case 111:
                    interactType = "3";
                    break;
            }
        }
        if (!TextUtils.isEmpty(interactType)) {
            extCopy.put("interactType", interactType);
        }
        return message;
    }

    /**
     * 业务服务拉去点赞和评论数据
     */
    private void handleCurrentMsgsLiked(final Map<String, Object> context, final ConversationIdentifier conversationIdentifier, final List<Message> messageList) {
        MessageLog.d(TAG,"start handle like msg ");
        if (messageList == null || messageList.isEmpty()) {
            MessageLog.e(TAG, ">>>>> handleCurrentMsgsLiked messageList err");
            return;
        }
        // All remote work runs inside this runnable, which is handed to the thread pool at the end
        // of the method.
        BaseRunnable run = new BaseRunnable() {
            @Override
            public void execute() {
                // One update record per message, in input order, carrying only the message code
                // and conversation code. The ext value is attached later, only for ids the server
                // returns.
                final List<MessageUpdateData> updateList = new ArrayList<>();
                for (Message message : messageList) {
                    MessageUpdateData updateData = new MessageUpdateData();
                    updateData.setCode(message.getCode());
                    updateData.setConversationCode(message.getConversationCode());
                    updateList.add(updateData);
                }
                // The callback receives a map from message id to that message's like fields. Its
                // error and complete callbacks do nothing.
                InteractiveService.getInstance().pullRemoteLikesAndComms(context,conversationIdentifier, messageList, new DataCallback<Map<String, Map<String, String>>>() {
                    @Override
                    public void onData(Map<String, Map<String, String>> idLikeDataMap) {
                        // A null result ends processing here, and no update is sent.
                        if(idLikeDataMap == null){
                            return;
                        }

                        //此处按照传入到这个接口时候的顺序，重新组织了新的idLikeDataMap
                        final IMessageServiceFacade messageService = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, TaoIdentifierProvider.getIdentifier(),"im_cc").getMessageService();
                        // Rebuilding the result as a LinkedHashMap walked in messageList order
                        // makes the updates follow the input order. Ids the server returned for
                        // messages not in the list are dropped.
                        LinkedHashMap<String, Map<String, String>> reIdLikesMap = new LinkedHashMap<>(idLikeDataMap.size());
                        for (Message message : messageList) {
                            String accowncode = message.getCode().getMessageId();
                            if(idLikeDataMap.containsKey(accowncode)){
                                reIdLikesMap.put(accowncode, idLikeDataMap.get(accowncode));
                            }
                        }

                        for (Map.Entry<String, Map<String, String>> entry : reIdLikesMap.entrySet()) {
                            String msgId = entry.getKey();
                            Map<String, String> likeMapItem = entry.getValue();
                            String targetId = ValueUtil.getString(likeMapItem, "targetId", null);
                            // Missing or unparsable fields fall back to likeTotal 0 and likeStatus
                            // false. interactType comes from the server result, not from the code
                            // tagged locally.
                            int likeTimes = ValueUtil.getInteger(likeMapItem, "likeTotal", 0);
                            boolean isLiked = ValueUtil.getBoolean(likeMapItem, "likeStatus", false);
                            String interactType = ValueUtil.getString(likeMapItem, "interactType");
                            Map<String, Object> extMap = new HashMap<String, Object>();
                            extMap.put("likeTotal", likeTimes);
                            extMap.put("likeStatus", isLiked);
                            extMap.put("interactType", interactType);
                            // tarId is added only for a non-empty targetId; otherwise the miss is
                            // only logged.
                            if (!TextUtils.isEmpty(targetId)) {
                                extMap.put("tarId", targetId);
                            } else {
                                MessageLog.e(TAG, ">>>>>>targetId is null");
                            }

                            // This timestamp is what the next pass reads back at the time check to
                            // decide whether to skip the message.
                            extMap.put("KEY_EXT_LIKE_STATUS_PULLED_TIME",ConfigManager.getInstance().getTimeProvider().getCurrentTimeStamp());

                            // Every update record whose message id equals msgId gets the same
                            // extMap instance. Records for ids absent from the result keep no ext
                            // value but are still sent.
                            for (MessageUpdateData messageUpdateData : updateList) {
                                String accowncode = messageUpdateData.getCode().getMessageId();
                                if (TextUtils.equals(msgId,accowncode)) {
                                    messageUpdateData.setUpdateValue("ext", extMap);
                                }
                            }
                        }

                        if (MessageLog.isDebug()) {
                            MessageLog.d(TAG, ">>>>>>updateMap \n" + JSON.toJSONString(updateList));
                        }

                        // If the data SDK facade yields no message service, the built updates are
                        // discarded.
                        if(messageService != null){
                            // Success and failure of the write are only logged; nothing is
                            // retried.
                            messageService.updateMessage(updateList, null, new DataCallback<List<MessageUpdateData>>() {
                                @Override
                                public void onData(List<MessageUpdateData> messageUpdateDataList) {
                                    MessageLog.d(TAG, ">>>>>>>updateMessage success");
                                }

                                @Override
                                public void onError(String errorCode, String errorInfo, Object o) {
                                    MessageLog.d(TAG, "updateMessage errorCode" + errorCode + errorInfo);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }

                    }

                    @Override
                    public void onError(String s, String s1, Object o) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        };
        // doAsyncRun queues the work, so the caller does not wait for the pull or the update.
        ThreadPoolManager.getInstance().doAsyncRun(run);



    }
}
