/*
 * Handles abuse for buyers. A violating message that fully matches is blocked with the intercept
 * dialog, and every other message is sent. A sent message is rewritten by the model only when it
 * violates and its sentiment label sits past index 3 in SENTIMENT_LABELS.
 */
package com.alibaba.wireless.im.ui.improve.strategy;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.ui.improve.ImproveChatService;
import com.alibaba.wireless.im.ui.improve.ImproveChatServiceByMNN;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.chat.message.MessageSender;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;

import java.util.Map;

public class BuyerImproveStrategy extends BaseStrategy {

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public BuyerImproveStrategy(AbsComponentGroup component, ChatComponent chatComponent,
                                InputContract.IInput iInput, MessageSender messageSender, ImproveChatService improveChatLllm) {
        super(component, chatComponent, iInput, messageSender, improveChatLllm);
    }

    @Override
    public void handlerAbuse(BubbleEvent<?> event, String message, Map<String, Object> content) {
        // A null or empty moderation result sends nothing and leaves the input as it is. Flags are
        // compared with "1", so a missing key reads as "null" and counts as false.
        if (content != null && !content.isEmpty()) {
            boolean isPerfectHit = "1".equals(String.valueOf(content.get("is_perfect_hit")));
            boolean isViolate = "1".equals(String.valueOf(content.get("is_violate")));
            String cbuSentiment = String.valueOf(content.get("sentiment_label"));
            int cbuSentimentLevel = ImproveChatServiceByMNN.SENTIMENT_LABELS.indexOf(cbuSentiment);
            if (!isViolate) {
                sendMessageInner(message, content);
            } else {
                if (isPerfectHit) {
                    showInterceptDialog();
                } else {
                    sendMessageInner(message, content);
                }
            }
        }
    }

    /**
     * indexOf gives -1 for an unknown label, which is never rewritten. Example: a violating
     * message with label index 4 is rewritten, while index 3 is sent as typed.
     */
    @Override
    public boolean shouldImproveMessage(Map<String, Object> content) {
        boolean isViolate = "1".equals(String.valueOf(content.get("is_violate")));
        String cbuSentiment = String.valueOf(content.get("sentiment_label"));
        int cbuSentimentLevel = ImproveChatServiceByMNN.SENTIMENT_LABELS.indexOf(cbuSentiment);
        return isViolate && cbuSentimentLevel > 3;
    }
}
