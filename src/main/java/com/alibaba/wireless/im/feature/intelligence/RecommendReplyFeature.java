/*
 * Shows a recommended reply above the chat input for the current conversation. Once the chat
 * component is observed, it creates a RecommendReplyView, adds it as an input header and runs
 * queryRecommendAnswer. That query loads the last ten messages and keeps those not sent by the
 * current user. If the first kept message already carries hasRecommended, it stops there.
 * Otherwise it marks that message, sends the kept messages' ids and raw bodies to the
 * recommend-tips service, and binds the answer into the view through a posted task. A
 * RecommendReplyEvent for this conversation code repeats the query; the EventBus registration
 * lasts from mount to unmount.
 */
package com.alibaba.wireless.im.feature.intelligence;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.im.feature.intelligence.mtop.QueryRecommendTipsResponse;
import com.alibaba.wireless.im.feature.intelligence.mtop.QueryRecommendTipsResponseData;
import com.alibaba.wireless.im.feature.intelligence.ui.RecommendReplyView;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.im.service.event.RecommendReplyEvent;
import com.alibaba.wireless.im.util.input.ChatInputHeaderManager;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.Handler_;
import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageResult;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageUpdateData;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendReplyFeature extends ChatBizFeature {
    public static final String NAME = "extension.message.chat.recommendReply";
    /**
     * Log tag used only on the error path of the chat-component subscription.
     */
    private static final String TAG = "OperationArea";
    /**
     * Set from the observed DefaultChatComponent and cast to the concrete ChatComponent type.
     */
    private ChatComponent chat;
    /**
     * Null until the chat component arrives; onEvent checks it, so events before that point start
     * no query.
     */
    RecommendReplyView replyView;

    @Override
    public void componentWillMount(AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);
        // Registration is needed for onEvent to receive RecommendReplyEvent; componentWillUnmount
        // unregisters it so a discarded feature stops receiving events.
        EventBus.getDefault().register(this);
        String id = "DefaultChatComponent";
        // The subscription is kept in mDisposables with the feature's other subscriptions. The
        // view and the first query are created only inside it, once the chat component exists.
        mDisposables.add(observeComponentById(id, ChatContract.IChat.class)
                .subscribe(chat -> {
                    this.chat = (ChatComponent) chat;
                    // 推荐回复区
                    replyView = new RecommendReplyView(mContext);
                    // The query starts before the view is added as a header; its result arrives
                    // later and is bound to this same replyView instance.
                    queryRecommendAnswer();

                    // Added under the key recommend_reply_view to the shared
                    // ChatInputHeaderManager instance.
                    ChatInputHeaderManager.getInstance()
                            .addInputHeader("recommend_reply_view", replyView);
                }, throwable -> {
                    // Errors from observing the component are only logged, so no view is created
                    // and no query runs.
                    MessageLog.e(TAG, throwable.toString());
                }));
    }

    private void queryRecommendAnswer() {
        IMessageServiceFacade messageServiceFacade = MsgSdkAPI.getInstance()
                .getDataService(mIdentity, "im_bc").getMessageService();

        // Fetches up to ten messages with FetchTypeOld and no starting cursor. The onComplete and
        // onError callbacks do nothing, so a failed fetch leaves the view unchanged.
        messageServiceFacade.listMessageByConversationCode(mConversationCode, null, 10,
                FetchType.FetchTypeOld, null, new DataCallback<MessageResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onData(MessageResult messageResult) {
                        List<Message> list = messageResult.getData();
                        List<Message> messageList = new ArrayList<>();
                        // Compares each sender's target id with the logged-in user's id and drops
                        // the current user's own messages.
                        for (Message item : list) {
                            if (!AliMemberHelper.getService().getUserId()
                                    .equals(item.getSender().getTargetId())) {
                                // 不是自己发的消息
                                messageList.add(item);
                            }
                        }

                        // With no incoming messages there is nothing to recommend from, so neither
                        // the flag nor the request is touched.
                        if (messageList.isEmpty()) {
                            return;
                        }

                        // Only the first kept message is checked; a missing or non-Boolean value
                        // counts as not yet recommended.
                        Object hasRecommended = messageList.get(0).getLocalExt().get("hasRecommended");
                        if (hasRecommended instanceof Boolean && (boolean) hasRecommended) {
                            // 已经推荐过，不再获取
                            return;
                        }

                        // Each entry is an object with msgId, taken from the message code, and
                        // body, taken from the message's original data.
                        JSONArray jsonArray = new JSONArray();
                        for (Message message : messageList) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("msgId", message.getCode().getMessageId());
                            jsonObject.put("body", message.getOriginalData());
                            jsonArray.add(jsonObject);
                        }

                        Message latestMsg = messageList.get(0);
                        // The flag is set and saved before the request is sent. A failing or empty
                        // reply therefore still stops later queries for this same message. The
                        // update callbacks ignore both results and errors.
                        latestMsg.setLocalExtValue("hasRecommended", true);
                        List<MessageUpdateData> updateDatas = new ArrayList<MessageUpdateData>();
                        MessageUpdateData updateData = new MessageUpdateData();
                        updateData.setCode(latestMsg.getCode());
                        updateData.setConversationCode(mConversationCode);
                        // The whole localExt map is written back, not just the new key.
                        updateData.setUpdateValue("localExt", latestMsg.getLocalExt());
                        updateDatas.add(updateData);
                        messageServiceFacade.updateMessage(
                                updateDatas,
                                null,
                                new DataCallback<List<MessageUpdateData>>() {
                                    @Override
                                    public void onData(List<MessageUpdateData> results) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onError(String errCode, String errMsg, Object data) {

                                    }
                                }
                        );

                        // 最新的消息在最后面
                        Collections.reverse(jsonArray);
                        // The array was reversed just before this call and is sent with the
                        // conversation code; onProgress is ignored.
                        RequestService.queryRecommendTips(jsonArray, mConversationCode,
                                new NetDataListener() {
                                    @Override
                                    public void onDataArrive(NetResult result) {
                                        // A null result or null result data gives null here, which
                                        // the posted task treats the same as a missing rdFqaModel.
                                        QueryRecommendTipsResponseData data =
                                                result == null || result.getData() == null ? null
                                                        : ((QueryRecommendTipsResponse) result.getData()).getData();
                                        // Binding is posted through Handler_ instead of running in
                                        // the network callback; the null check happens inside the
                                        // posted task.
                                        Handler_.getInstance().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (data == null || data.rdFqaModel == null) {
                                                    return;
                                                }
                                                // Passes the text answer, the picture answer, the
                                                // conversation's target nick and tipsType to the
                                                // view.
                                                replyView.bindData(data.rdFqaModel.answer,
                                                        data.rdFqaModel.picAnswer, mTargetNick,
                                                        data.rdFqaModel.tipsType);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onProgress(String s, int i, int i1) {
                                    }
                                });
                    }

                    @Override
                    public void onError(String errCode, String errMsg, Object data) {

                    }
                });
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> bubbleEvent) {

        return super.handleEvent(bubbleEvent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RecommendReplyEvent event) {
        // Events for other conversation codes, or events that arrive before replyView exists, are
        // ignored. A matching event reruns the full query, including the hasRecommended check.
        if (replyView != null && mConversationCode.equals(event.getCode())) {
            queryRecommendAnswer();
        }
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();

    }

    @Override
    public String getName() {
        return NAME;
    }
}
