/*
 * Adds a one-time local system message to a chat, inviting the user to turn on new-message
 * notifications. On mount the feature listens to the message service, remembers the message flow
 * component once it appears, and checks stored preferences to decide whether a reminder is still
 * due. The first newly created outgoing message after that stores the current time and, one second
 * later, inserts the notice with a link part; later sends do nothing because the flag is cleared.
 * Taps on the notice are logged through handleEvent, and the listener is removed on unmount.
 */
package com.alibaba.wireless.im.ui.chat;

import androidx.annotation.NonNull;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.msg.settings.BranchUtil;
import com.alibaba.wireless.msg.settings.MsgSettingsPreferences;
import com.alibaba.wireless.ut.UTLog;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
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

@ExportExtension
public class GuideOpenNewMsgPushFeature extends ChatBizFeature implements MessageService.EventListener {

    public static final String NAME = "extension.message.chat.GuideOpenPushFeature";
    private static final String JUMP_URL = "https://m.1688.com/page/msgsettingguide/index.html";
    private static final String NOTICE_CONTENT = "不想错过买家回复?开启新消息通知";
    private IMessageServiceFacade messageServiceFacade;

    private MessageFlowContract.IMessageFlow mMessageFlowComponent;

    /**
     * Starts true and is cleared by any failed check in componentWillMount or once the notice is
     * triggered, so each mount sends at most one notice.
     */
    private boolean isRemind = true;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
        Dog.watch(90, "com.taobao.android:messagesdkwrapper");
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);
        // The facade is looked up for this chat's identity and data source; the same instance
        // sends the notice and is unregistered in componentWillUnmount.
        messageServiceFacade = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, mIdentity, mDataSource).getMessageService();
        messageServiceFacade.addEventListener(this);

        // The notice is inserted only after this subscription has delivered a component; until
        // then the send path only logs an error.
        mDisposables.add(this.observeComponentById("DefaultMessageFlowComponent", MessageFlowContract.IMessageFlow.class).subscribe(new Consumer<MessageFlowContract.IMessageFlow>() {
                        @Override
                        public void accept(MessageFlowContract.IMessageFlow iMessageFlow) throws Exception {
                            mMessageFlowComponent = iMessageFlow;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("GuideOpenPushFeature", throwable.toString());
                        }
                    }
                ));

        // Each check below that fails clears isRemind and returns, so the later checks are
        // skipped.
        if (!BranchUtil.isSupport()) {
            isRemind = false;
            return;
        }

        // 8小时内发送不提醒
        long lastSendGuideOpenPushTime = MsgSettingsPreferences.getInstance().getLong("GuideOpenNewMsgPushShow", 0L);
        if (System.currentTimeMillis() - lastSendGuideOpenPushTime < 8 * 60 * 60 * 1000) {
            isRemind = false;
            return;
        }

        // All four preferences default to false, so any one that was never stored keeps the
        // reminder on.
        boolean isSetting = MsgSettingsPreferences.getInstance().getBoolean("NewMessagePushSetting", false);
        boolean isPower = MsgSettingsPreferences.getInstance().getBoolean("open_power", false);
        boolean isBack = MsgSettingsPreferences.getInstance().getBoolean("open_back", false);
        boolean isPowerNet = MsgSettingsPreferences.getInstance().getBoolean("open_power_net", false);

        if (isSetting && isBack && isPower && isPowerNet) {
            // 用户主动开启系统消息权限、开启后台运行权限、开启始终联网权限、开启开机自启动权限
            isRemind = false;
        }

    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        messageServiceFacade.removeEventListener(this);
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        // Only these two event names are inspected, and every path returns false, so the event
        // keeps bubbling to other handlers.
        if (!TextUtils.equals(event.name, "send") &&
            !TextUtils.equals(event.name, "MPMMIEventBubbleSpanClicked")) {
            return false;
        }
        if (TextUtils.equals(event.name, "MPMMIEventBubbleSpanClicked")){
            MessageVO messageVO = (MessageVO) event.data.get("MPMMLMessageVO");
            if (messageVO == null) return false;
            Message message = (Message) messageVO.originMessage;
            // A click is logged only when the clicked message's original content is exactly the
            // notice text this feature sends.
            if (
                    message != null
                            && message.getOriginalData()!=null
                            && message.getOriginalData().get("content")!= null
                            && NOTICE_CONTENT.equals(message.getOriginalData().get("content"))
            ) {
                UTLog.pageButtonClick("clickGuideOpenNewPushPageMsg");
            }
        }
        return false;
    }

    @Override
    public void onMessageArrive(List<Message> list) {

    }

    @Override
    public void onMessageSend(List<SendMessageProgress> list) {
        // Only the first entry of the batch is checked, and only a freshly created message counts,
        // so progress updates for a send already under way do not trigger the notice.
        if (list.get(0) != null && list.get(0).isNewMessageCreate()) {
            if (!isRemind) {
                return;
            }
            // Cleared before sending, so another send during the one-second delay cannot queue a
            // second notice.
            isRemind = false;
            sendGuideOpenNewPushPageMsg();
        }
    }

    @Override
    public void onMessageUpdate(List<NtfMessageUpdate> list) {

    }

    @Override
    public void onMessageRevoke(List<NtfMessageStatusUpdate> list) {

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

    @Override
    public void onMessageReadStatus(List<NtfMessageReadState> list) {

    }

    private void sendGuideOpenNewPushPageMsg() {
        // The time is stored at once, before the delayed send, so the 8-hour window starts even if
        // the notice is never inserted.
        MsgSettingsPreferences.getInstance().setLong("GuideOpenNewMsgPushShow", System.currentTimeMillis());
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivePart activePart = new ActivePart();
                // The link part starts at the last occurrence of the keyword and spans 7
                // characters. The notice has 16 characters with the keyword at index 9, so 9 plus
                // 7 reaches the end of the text.
                activePart.index = NOTICE_CONTENT.lastIndexOf("开启");
                activePart.length = 7;
                activePart.url = JUMP_URL;
                if (mMessageFlowComponent != null) {
                    // Built as a system message for the current conversation and sent only as a
                    // local message; if the flow component never arrived, the notice is just
                    // logged and isRemind stays cleared.
                    SendMessageModel sendMessageModel = SendMessageBuilder.createSystemMessage(NOTICE_CONTENT, (String) null, Arrays.asList(activePart), mConversation.getConversationCode());
                    messageServiceFacade.sendLocalMessages(Collections.singletonList(sendMessageModel), null, null);
                    UTLog.viewExpose("PushRecall_Show_GuideOpenNewMsgPush");
                } else {
                    Log.e("GuideOpenPushFeature", " mMessageFlowComponent is null ");
                }
            }
        }, 1000);
    }


    @Override
    @NonNull
    public String getName() {
        return NAME;
    }
}
