package com.taobao.message.chat.api.component.chat;

import android.view.View;

import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.expression.ExpressionContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;

import java.util.List;

/**
 * Contract of the chat component: the input area and the message flow of one conversation.
 */
public interface ChatContract {

    interface IChat {
        InputContract.IInput getInputInterface();

        MessageFlowContract.IMessageFlow getMessageFlowInterface();

        View getUIView();

        /**
         * Shows the view above the input area (first when atTop).
         */
        void addInputHeader(View view, boolean atTop);

        void removeInputHeader(View view, boolean atTop);

        /**
         * Shows the view above the input area at that index (weight orders the headers).
         */
        void addInputHeader(View view, boolean influenceHeight, int index, int weight);

        void addInputHeaderWithAnimation(View view, boolean influenceHeight);

        List<FloatViewHolder> getInputHeaders();

        /**
         * Whether a header of that name (the view's tag) is shown.
         */
        boolean containInputHeader(String name);

        boolean isAudioMode();

        void setChatInputVisibility(boolean visible);

        ExpressionContract.IExpression getExpressionInterface();
    }
}
