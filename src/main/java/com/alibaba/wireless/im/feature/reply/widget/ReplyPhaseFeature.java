/*
 * Plugs quick-reply behaviour into a chat screen as a ChatBizFeature. When mounted, it waits for
 * the component with id DefaultChatComponent, keeps its chat, input and message-flow interfaces,
 * and puts one ChatSmartIntentionView above the input. After that, bubble events drive it.
 * Text-change events refresh the suggestion header, and the quick-button event swaps the input
 * area for a QuickReplyView or back to the keyboard. Both handlers rely on the interfaces cached
 * by the mount subscription.
 */
package com.alibaba.wireless.im.feature.reply.widget;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.im.ui.chat.input.ChatInputProviderImpl;
import com.alibaba.wireless.ut.UTLog;
import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.Event;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.UIHandler;

public class ReplyPhaseFeature extends ChatBizFeature {
    public static final String NAME = "extension.message.chat.reply";
    private static final String TAG = "ReplyPhaseFeature";
    private InputContract.IInput mInputComponent;
    private MessageFlowContract.IMessageFlow mMessageFlowOpenComponent;
    private ChatComponent chat;
    private static int providerRegCount = 0;
    private ChatInputProviderImpl dynamicChatInputProvider;
    private QuickReplyView aliQuickReplyFragment;
    private ChatSmartIntentionView chatSmartIntentionView;
    private static final String LOCATE_DESC = "为帮助您使用位置功能，您需要授权我们使用您的位置权限，拒绝后示例应用将无法为您提供该项服务。";
    private String selfId;

    @Override
    public void componentWillMount(AbsComponentGroup parent) {
        super.componentWillMount(parent);
        // The subscription is added to mDisposables. Each emission refreshes the cached interfaces
        // but reuses any existing suggestion view. The view is therefore created once per feature,
        // with the conversation, identity and target id known at that moment.
        mDisposables.add(observeComponentById("DefaultChatComponent", ChatContract.IChat.class)
                .subscribe(chatComponent -> {
                    chat = (ChatComponent) chatComponent;
                    mInputComponent = chatComponent.getInputInterface();
                    mMessageFlowOpenComponent = chatComponent.getMessageFlowInterface();
                    if(chatSmartIntentionView == null) {
                        chatSmartIntentionView = new ChatSmartIntentionView(mContext, mConversationCode, mIdentity, mTarget.getTargetId());
                        chatSmartIntentionView.setSendCallback(new ChatSmartIntentionView.OnSendMessage() {
                            @Override
                            public void onSend() {
                            }
                        });
                    }
                    chat.addInputHeader(chatSmartIntentionView, false);
                }, e -> MessageLog.e(TAG, e.toString())));

    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
    }

    /**
     * Expects mInputComponent to have been set by the mount subscription, and mContext to be a
     * FragmentActivity for the cast. When boolArg0 is true, the quick-reply panel replaces the
     * edit box; the panel is built once and reused. When it is false, the soft keyboard is shown
     * again.
     */
    private void handleQuickButton(Event<?> event) {
        UTLog.pageButtonClick("page_talk_quick_reply");
        if (event.boolArg0) {
            if (aliQuickReplyFragment == null) {
                aliQuickReplyFragment = new QuickReplyView((FragmentActivity) mContext);
            }
            mInputComponent.replaceEditInput(null);
            mInputComponent.replaceContent(aliQuickReplyFragment);
            mInputComponent.showContent();
        } else {
            mInputComponent.showSoftInput();
        }
        /**
         * Refresh the message flow after the input area has changed
         */
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMessageFlowOpenComponent != null && !mMessageFlowOpenComponent.smartReload()) {
                    /**
                     * Nothing was reloaded, so scroll to the latest message
                     * */
                    mMessageFlowOpenComponent.scrollToBottom();
                }
            }
        }, 50L);
    }

    @Override
    public void onReceive(NotifyEvent<?> event) {
        super.onReceive(event);
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        // The quick-button event is consumed here and returns true. Text changes are handled here
        // and then still passed to the parent feature.
        if (event.name.equals("kuaijieduanyu")) {
            handleQuickButton(event);
            return true;
        } else if (event.name.equals("event.message.input.texChanged")) {
            // Empty text removes the suggestion header and non-empty text adds it back. The view
            // then filters by the same text, so clearing the input also clears the list.
            if (chat != null && event.data.get("originText") != null && chatSmartIntentionView != null) {
                String msg = event.data.get("originText").toString();
                if (TextUtils.isEmpty(msg)) {
                    chat.removeInputHeader(chatSmartIntentionView, false);
                } else {
                    chat.addInputHeader(chatSmartIntentionView, false);
                }
                chatSmartIntentionView.searchSmartIntention(msg);
            }
        }
        return super.handleEvent(event);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
