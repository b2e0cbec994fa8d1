package com.taobao.message.chat.component.composeinput;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.message.chat.api.component.chat.IMessageFlowWithInputOpenComponent;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.container.common.event.BubbleEvent;

/**
 * The chat component of a conversation page: it joins the input area and the message flow and
 * holds the header views shown above the input area.
 */
public class ChatComponent implements IMessageFlowWithInputOpenComponent {

    private final InputContract.IInput input;
    private final MessageFlowContract.IMessageFlow messageFlow;
    private final ViewGroup inputHeaderContainer;

    public ChatComponent(InputContract.IInput input, MessageFlowContract.IMessageFlow messageFlow,
                         ViewGroup inputHeaderContainer) {
        this.input = input;
        this.messageFlow = messageFlow;
        this.inputHeaderContainer = inputHeaderContainer;
    }

    @Override
    public InputContract.IInput getInputInterface() {
        return input;
    }

    @Override
    public MessageFlowContract.IMessageFlow getMessageFlowInterface() {
        return messageFlow;
    }

    /**
     * Adds the view above the input area once; a view already shown there stays where it is.
     */
    public void addInputHeader(View view, boolean atTop) {
        if (view.getParent() == inputHeaderContainer) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (atTop) {
            inputHeaderContainer.addView(view, 0);
        } else {
            inputHeaderContainer.addView(view);
        }
    }

    public void removeInputHeader(View view, boolean atTop) {
        inputHeaderContainer.removeView(view);
    }

    /**
     * A bubble event handed to the chat component; it takes none of its own, so the event goes on
     * to the page (false).
     */
    public boolean handleEvent(BubbleEvent<?> event) {
        return false;
    }
}
