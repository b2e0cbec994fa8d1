/*
 * Handles abuse for sellers. Non-violating messages are sent and a violating full match is
 * blocked. A violating partial match above sentiment index 2 opens a warning dialog where the
 * seller can go back to edit or insist on sending. Every send goes through
 * BaseStrategy.sendMessageInner, which consults this class's shouldImproveMessage, so the same
 * index threshold governs both the dialog and the rewrite.
 */
package com.alibaba.wireless.im.ui.improve.strategy;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.ui.improve.ImproveChatService;
import com.alibaba.wireless.im.ui.improve.ImproveChatServiceByMNN;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.chat.message.MessageSender;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.uikit.extend.component.unify.Dialog.DialogAction;
import com.taobao.uikit.extend.component.unify.Dialog.TBMaterialDialog;

import java.util.Map;

/**
 * Seller rules are stricter than the buyer's. A violating message that is not a perfect hit is
 * held for confirmation above level 2 and sent otherwise, and rewriting starts above level 2
 * instead of above 3.
 */
public class SellerImproveStrategy extends BaseStrategy {

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public SellerImproveStrategy(AbsComponentGroup component, ChatComponent chatComponent,
                                 InputContract.IInput iInput, MessageSender messageSender, ImproveChatService improveChatLllm) {
        super(component, chatComponent, iInput, messageSender, improveChatLllm);
    }

    @Override
    public void handlerAbuse(BubbleEvent<?> event, String message, Map<String, Object> content) {
        // A null or empty result sends nothing.
        if (content != null && !content.isEmpty()) {
            boolean isPerfectHit = "1".equals(String.valueOf(content.get("is_perfect_hit")));
            boolean isViolate = "1".equals(String.valueOf(content.get("is_violate")));
            String cbuSentiment = String.valueOf(content.get("sentiment_label"));
            int cbuSentimentLevel = ImproveChatServiceByMNN.SENTIMENT_LABELS.indexOf(cbuSentiment);
            // 违规消息：完全命中则拦截，否则情绪等级大于2时提示修改
            if (!isViolate) {
                sendMessageInner(message, content);
            } else {
                if (isPerfectHit) {
                    showInterceptDialog();
                } else {
                    // Example: a violating message that is not a perfect hit with label index 2 is
                    // sent as typed, because shouldImproveMessage is also false at 2. With index 3
                    // it opens the dialog.
                    if (cbuSentimentLevel > 2) {
                        showImproveDialog(message, content);
                    } else {
                        sendMessageInner(message, content);
                    }
                }
            }
        }
    }

    /**
     * An unknown label gives -1, so it is never rewritten.
     */
    @Override
    public boolean shouldImproveMessage(Map<String, Object> content) {
        boolean isViolate = "1".equals(String.valueOf(content.get("is_violate")));
        String cbuSentiment = String.valueOf(content.get("sentiment_label"));
        int cbuSentimentLevel = ImproveChatServiceByMNN.SENTIMENT_LABELS.indexOf(cbuSentiment);
        return isViolate && cbuSentimentLevel > 2;
    }

    /**
     * Needs mComponent. While it is null no dialog appears, and the message is neither sent nor
     * cleared. The dialog cannot be cancelled, so one of its two buttons decides.
     */
    private void showImproveDialog(String targetMsg, Map<String, Object> result) {
        if (mComponent != null) {
            new TBMaterialDialog.Builder(mComponent.getRuntimeContext().getContext())
                    .title("消息包含不文明用语")
                    .content("当前消息疑似包含不文明用语，请立即修改！若您存在辱骂、嘲讽及蛮横等引起买家不满的服务态度问题，平台审核属实后，将对店铺进行全店商品下架处理。若买家言语恶劣，您可以拉黑且举报买家。")
                    .negativeText("坚持发送")
                    .negativeColor(Color.parseColor("#FF3B30"))
                    .positiveText("返回修改")
                    .onNegative(new TBMaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull TBMaterialDialog dialog, @NonNull DialogAction which) {
                            // Insisting still goes through sendMessageInner. Any message that
                            // reaches this dialog is violating with an index above 2, so
                            // shouldImproveMessage is true. The rewrite from ImproveChatService is
                            // what gets sent, with the typed text kept in ext.
                            mInputComponent.showSoftInput();
                            // The send waits 200 ms after the keyboard is reopened, then scrolls
                            // the message list to the bottom so the sent message is visible.
                            UIHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendMessageInner(targetMsg, result);
                                    mChatComponent.getMessageFlowInterface().scrollToBottom();
                                }
                            }, 200);
                        }
                    })
                    .onPositive(new TBMaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull TBMaterialDialog dialog, @NonNull DialogAction which) {
                            // Going back to edit sends nothing and keeps the draft in the input.
                            dialog.dismiss();
                            mInputComponent.showSoftInput();
                        }
                    }).cancelable(false)
                    .build().show();
        }
    }

}
