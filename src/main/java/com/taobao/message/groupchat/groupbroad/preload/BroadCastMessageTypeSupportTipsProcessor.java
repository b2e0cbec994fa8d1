/*
 * Runs on messages a preloader has fetched and marks up to three group broadcast messages, those
 * whose ext has vipMsgType "1", for showing the broadcast tip. Message ids are counted in the
 * shared MessageBroadCastTipsNumCache singleton. Each newly counted message gets
 * isBroadCastTipsShow set to "1" in its ext through the data SDK message service on a background
 * thread. Once the count is full, the cache is asked to persist itself to shared preferences,
 * where its init can later reload it.
 */
package com.taobao.message.groupchat.groupbroad.preload;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.preload.IMessageResCallBack;
import com.taobao.message.kit.preload.IMessageResProcessor;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.ThreadPoolManager;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageUpdateData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * preloader 获取到数据后，为群广播消息标记 tips 展示
 */
public class BroadCastMessageTypeSupportTipsProcessor implements IMessageResProcessor {
    private static final String TAG = ">>>>>BroadCastMessageTypeSupportTipsProcessor";
    /**
     * Shared preferences key under which MessageBroadCastTipsNumCache saves and reloads its id
     * map.
     */
    public static final String KEY_SP_NUM = "KEY_SP_TIPS_NUM";
    /**
     * Number of distinct message ids that may be marked.
     */
    private static final int KEY_SP_NUM_MAX = 3;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
        Dog.watch(66, "com.taobao.android:message_kit");
    }

    @Override
    public void dealMessageRes(Map<String, Object> processData, Conversation conversation, List<Message> messages, IMessageResCallBack mIMessageProcessor) {
        // A null conversation or an empty message list is handed straight back to the callback
        // untouched.
        if (conversation == null){
            if (mIMessageProcessor != null){
                mIMessageProcessor.onMessageResResult(processData, conversation, messages);
            }
            return;
        }
        //更新本地数据库tips
        if(messages == null || messages.isEmpty()){
            if (mIMessageProcessor != null){
                mIMessageProcessor.onMessageResResult(processData, conversation, messages);
            }
            return;
        }
        for (Message item : messages) {
            //获取ext
            Map ext = item.getExt();
            // Only messages whose ext vipMsgType reads "1", in any letter case, count toward the
            // limit.
            if (!"1".equalsIgnoreCase(ValueUtil.getString(ext, "vipMsgType"))) {
                continue;
            }
            // Example: four broadcast messages A to D on an empty cache record A, B and C (size 0
            // to 3) and update their ext, while D finds the cache full and triggers store(). A
            // repeated id overwrites its entry without growing the size, so its ext is updated
            // again. hasStored only reports whether init loaded a saved map.
            if ((MessageBroadCastTipsNumCache.getInstance()).getSize() < KEY_SP_NUM_MAX){
                MessageBroadCastTipsNumCache.getInstance().put(item.getCode().getMessageId(), "1");
                MessageLog.d(TAG,   ">>>>>originalData ==" + JSON.toJSONString(ext));

                //更新消息扩展字段
                updateMsgTipsExt(item);

            }else if(!(MessageBroadCastTipsNumCache.getInstance()).hasStored()){

                (MessageBroadCastTipsNumCache.getInstance()).store();
                MessageLog.d(TAG,  "size===" + (MessageBroadCastTipsNumCache.getInstance()).getSize());


            }


        }






    }

    /**
     * Writes isBroadCastTipsShow = "1" into the message's ext on a pool thread, addressing the
     * message by its code and conversation code in a one-element update list.
     */
    private void updateMsgTipsExt(Message message){


        ThreadPoolManager.getInstance().doAsyncRun(new BaseRunnable() {
            @Override
            public void execute() {
                    /* contruct the list */
                List<MessageUpdateData> params = new ArrayList<>();

                MessageUpdateData messageUpdateData = new MessageUpdateData();
                messageUpdateData.setCode(message.getCode());
                messageUpdateData.setConversationCode(message.getConversationCode());
                params.add(messageUpdateData);

                HashMap<String, Object> updateEntity = new HashMap<>();
                updateEntity.put("isBroadCastTipsShow", "1");
                messageUpdateData.setUpdateValue("ext", updateEntity);

                /* write the change to the sdk message service */
                IMessageServiceFacade messageService = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, TaoIdentifierProvider.getIdentifier(), "im_cc").getMessageService();
                // Without a message service, the update is dropped silently.
                if (messageService == null) {
                    return;
                }
                MessageLog.d("BaseRunnable", "messageUpdateData is ====\n" + JSON.toJSONString(messageUpdateData));
                // The callbacks only log, so a failed update is not retried, though the id stays
                // counted in the cache.
                messageService.updateMessage(params, null, new DataCallback<List<MessageUpdateData>>() {
                    @Override
                    public void onData(List<MessageUpdateData> data) {
                        MessageLog.d("BaseRunnable", "message has been updated== \n" +JSON.toJSONString(message));

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String errCode, String errMsg, Object o) {
                        MessageLog.e("BaseRunnable", errCode + errMsg);

                    }
                });
            }
        });
    }

}
