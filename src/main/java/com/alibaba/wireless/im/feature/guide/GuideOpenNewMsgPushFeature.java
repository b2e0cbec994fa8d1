/*
 * A chat feature that shows two prompts. On mount it registers as a message-service listener,
 * stores the message flow and chat components as they appear, and decides once whether a
 * new-message push reminder is due. When the chat component arrives, it may fetch status through
 * RequestService. If the returned open status is false, it adds an AIGuideView above the input one
 * second later. The first newly created outgoing message, if a reminder is due, triggers a local
 * system message carrying JUMP_URL, and handleEvent logs clicks on it. Unmount removes the
 * listener.
 */
package com.alibaba.wireless.im.feature.guide;

import android.app.Activity;
import android.view.View;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.im.feature.guide.widget.AIGuideView;
import com.alibaba.wireless.im.service.QueryAIStatusResponse;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.msg.settings.BranchUtil;
import com.alibaba.wireless.msg.settings.MsgSettingsPreferences;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;
import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;
import com.taobao.message.datasdk.facade.message.SendMessageBuilder;
import com.taobao.message.datasdk.facade.message.newmsgbody.ActivePart;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.messagesdkwrapper.messagesdk.msg.MessageService;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfDeleteConversationMessage;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfMessageReadState;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfMessageStatusUpdate;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfMessageUpdate;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageProgress;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.TagInfo;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GuideOpenNewMsgPushFeature extends ChatBizFeature implements MessageService.EventListener {
    public static final String NAME = "extension.message.chat.GuideOpenPushFeature";
    private static final String TAG = "GuideOpenPushFeature";
    private static final String JUMP_URL = "https://m.market.example/page/msgsettingguide/index.html";
    private static final String NOTICE_CONTENT = "不想错过买家回复?开启新消息通知";

    /**
     * Set in componentWillMount, then used by componentWillUnmount and the delayed send, so both
     * depend on mount having run first.
     */
    private IMessageServiceFacade messageServiceFacade;
    /**
     * Filled asynchronously when the message flow component appears. It stays null until then, and
     * the delayed send checks for that.
     */
    private MessageFlowContract.IMessageFlow mMessageFlowComponent;
    /**
     * True means the push reminder may still be sent. It is cleared by the mount checks or by the
     * first send, so the reminder goes out at most once per instance.
     */
    private boolean isRemind = true;
    /**
     * Set when the chat component arrives, just before guideAI runs, so the guide header is added
     * to that component.
     */
    private ChatComponent mChatComponent;

    @Override
    public void componentWillMount(AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);
        // The data SDK facade is looked up using this feature's identity and data source.
        IDataSDKServiceFacade dataSDKFacade = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, mIdentity, mDataSource);
        messageServiceFacade = dataSDKFacade.getMessageService();
        // Registering here makes the service call onMessageSend for this facade.
        // componentWillUnmount removes the listener.
        messageServiceFacade.addEventListener(this);
        mDisposables.add(observeComponentById("DefaultMessageFlowComponent", MessageFlowContract.IMessageFlow.class)
                .subscribe(new Consumer<MessageFlowContract.IMessageFlow>() {
                    @Override
                    public void accept(MessageFlowContract.IMessageFlow iMessageFlow) throws Exception {
                        mMessageFlowComponent = iMessageFlow;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, throwable.toString());
                    }
                }));

        mDisposables.add(observeComponentById("DefaultChatComponent", ChatContract.IChat.class)
                .subscribe(iIChat -> {
                    mChatComponent = (ChatComponent) iIChat;
                    guideAI();
                }, throwable -> Log.e(TAG, throwable.toString())));

        // The reminder stays on only when BranchUtil supports it, the last display is outside the
        // window, and not all four push settings are on. For example, with three of the four
        // switches on, isRemind stays true.
        if (BranchUtil.isSupport()) {
            // The default of 0 means never shown, so the elapsed time is very large and the window
            // check passes.
            long time = MsgSettingsPreferences.getInstance().getLong("GuideOpenNewMsgPushShow", 0);
            if (System.currentTimeMillis() - time < 28800000) {//8小时内只显示一次
                isRemind = false;
            } else {
                boolean isOpenNewMsgPush = MsgSettingsPreferences.getInstance().getBoolean("NewMessagePushSetting", false);
                boolean isOpenPushActivity = MsgSettingsPreferences.getInstance().getBoolean("open_power", false);
                boolean isOpenPushBackgroundActivity = MsgSettingsPreferences.getInstance().getBoolean("open_back", false);
                boolean isOpenPushNetworkActivity = MsgSettingsPreferences.getInstance().getBoolean("open_power_net", false);
                if (isOpenNewMsgPush && isOpenPushBackgroundActivity && isOpenPushActivity && isOpenPushNetworkActivity) {
                    isRemind = false;
                }
            }
        } else {
            isRemind = false;
        }
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        // Paired with addEventListener in componentWillMount, so the service stops calling this
        // feature after unmount.
        messageServiceFacade.removeEventListener(this);
    }

    private void guideAI() {
        // limitDay and lastTime come from the previous server response. With limitDay 0 the
        // request is made every time. With limitDay 3, the request is skipped if lastTime is under
        // 3 × 86,400,000 = 259,200,000 ms ago.
        int limitDay = (Integer) SharePreferenceHelper.getValueWithKey(mContext, "limitDay", 0);
        if (limitDay > 0 && (System.currentTimeMillis() - ((Number) SharePreferenceHelper.getValueWithKey(mContext, "lastTime", 0L)).longValue()) < (limitDay * 24L * 60L * 60L * 1000L)) {
            return;
        }
        RequestService.fetchAIStatus(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                QueryAIStatusResponse response = (QueryAIStatusResponse) netResult.getData();
                // With no data, nothing is shown and neither limitDay nor lastTime is updated, so
                // the next call requests again.
                if (response.getData() != null) {
                    if (!response.getData().isOpenStatus()) {
                        Handler_.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AIGuideView guideView = new AIGuideView(mContext);
                                guideView.bindData(response.getData());
                                // Closing the guide removes it from the same chat component it was
                                // added to, if that component is still set.
                                guideView.setCloseAction(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (null != mChatComponent) {
                                            mChatComponent.removeInputHeader(guideView, false);
                                        }
                                    }
                                });
                                mChatComponent.addInputHeader(guideView, false);
                            }
                        }, 1000);
                    }
                    // Saved whether or not the guide was shown, so the next request waits limitDay
                    // days from now.
                    SharePreferenceHelper.putValueWithKey(mContext, "limitDay", response.getData().getLimitDay());
                    SharePreferenceHelper.putValueWithKey(mContext, "lastTime", System.currentTimeMillis());
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }


    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void onMessageSend(List<SendMessageProgress> list) {
        // Only the first progress entry is checked, and only a newly created message counts. The
        // list must not be empty.
        if (list.get(0) != null && list.get(0).isNewMessageCreate()) {
            // Clearing the flag before posting stops later sends from posting the notice again.
            if (!isRemind) return;
            isRemind = false;
            //引导去开启消息推送
            sendGuideOpenNewPushPageMsg();
        }
    }

    private void sendGuideOpenNewPushPageMsg() {
        // The timestamp is written immediately, before the delayed post, so a later mount within
        // the window already skips the reminder.
        MsgSettingsPreferences.getInstance().setLong("GuideOpenNewMsgPushShow", System.currentTimeMillis());
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivePart activePart = new ActivePart();
                // The part carries these index and length values and JUMP_URL into
                // createSystemMessage along with NOTICE_CONTENT.
                activePart.index = 9;
                activePart.length = 7;
                activePart.url = JUMP_URL;
                if (mMessageFlowComponent != null) {
                    // Built for the current conversation code and sent through sendLocalMessages.
                    // The exposure event is logged only on this path.
                    SendMessageModel sendMessageModel = SendMessageBuilder.createSystemMessage(NOTICE_CONTENT, null,
                            Arrays.asList(activePart), mConversation.getConversationCode());
                    messageServiceFacade.sendLocalMessages(Collections.singletonList(sendMessageModel), null, null);
                    UTLog.viewExpose("PushRecall_Show_GuideOpenNewMsgPush");
                } else {
                    Log.e(TAG, " mMessageFlowComponent is null ");
                }
            }
        }, 1000);

    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        // Only send and span-click events are examined. The method returns false on every path.
        if (!TextUtils.equals(event.name, "send") && !TextUtils.equals(event.name, "MPMMIEventBubbleSpanClicked")) {
            return false;
        }

        // A click is logged only when the clicked message's original content equals
        // NOTICE_CONTENT, which matches the notice this feature sends.
        if (TextUtils.equals(event.name, "MPMMIEventBubbleSpanClicked")) {
            MessageVO messageVO = (MessageVO) event.data.get("MPMMLMessageVO");
            if (messageVO != null) {
                Message message = (Message) messageVO.originMessage;
                if (message != null && message.getOriginalData() != null
                        && message.getOriginalData().get("content") != null
                        && NOTICE_CONTENT.equals(message.getOriginalData().get("content"))) {
                    UTLog.pageButtonClick("clickGuideOpenNewPushPageMsg");
                }
            }
        }

        return false;
    }

    /**
     * This and the following callbacks are required by MessageService.EventListener and do nothing
     * here.
     */
    @Override
    public void onMessageArrive(List<Message> list) {

    }

    @Override
    public void onMessageRevoke(List<NtfMessageStatusUpdate> list) {

    }

    @Override
    public void onMessageUpdate(List<NtfMessageUpdate> list) {

    }

    @Override
    public void onMessageDeleteByConversation(List<NtfDeleteConversationMessage> list) {

    }

    @Override
    public void onMessageDeleteByTag(List<TagInfo> list) {

    }

    @Override
    public void onMessageReadStatus(List<NtfMessageReadState> list) {

    }

    @Override
    public void onMessageDelete(List<NtfMessageStatusUpdate> list) {

    }
}
