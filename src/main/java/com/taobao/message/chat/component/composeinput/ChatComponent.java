package com.taobao.message.chat.component.composeinput;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.message.chat.api.component.chat.FloatViewHolder;
import com.taobao.message.chat.api.component.chat.IMessageFlowWithInputOpenComponent;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.expression.ExpressionContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.container.common.event.BubbleEvent;

import java.util.ArrayList;
import java.util.List;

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
     * The component's own view: the header container it holds above the input area.
     */
    @Override
    public View getUIView() {
        return inputHeaderContainer;
    }

    /**
     * Adds the view above the input area once; a view already shown there stays where it is.
     */
    @Override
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

    @Override
    public void removeInputHeader(View view, boolean atTop) {
        inputHeaderContainer.removeView(view);
    }

    @Override
    public void addInputHeader(View view, boolean influenceHeight, int index, int weight) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        inputHeaderContainer.addView(view, Math.max(0, Math.min(index, inputHeaderContainer.getChildCount())));
    }

    @Override
    public void addInputHeaderWithAnimation(View view, boolean influenceHeight) {
        addInputHeader(view, false);
    }

    @Override
    public List<FloatViewHolder> getInputHeaders() {
        List<FloatViewHolder> headers = new ArrayList<>();
        for (int i = 0; i < inputHeaderContainer.getChildCount(); i++) {
            headers.add(new FloatViewHolder(inputHeaderContainer.getChildAt(i), true, 0));
        }
        return headers;
    }

    @Override
    public boolean containInputHeader(String name) {
        return name != null && inputHeaderContainer.findViewWithTag(name) != null;
    }

    /**
     * This chat component has no audio recorder, so its input is never in audio mode.
     */
    @Override
    public boolean isAudioMode() {
        return false;
    }

    @Override
    public void setChatInputVisibility(boolean visible) {
        inputHeaderContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * This chat component holds no expression panel.
     */
    @Override
    public ExpressionContract.IExpression getExpressionInterface() {
        return null;
    }

    /**
     * A bubble event handed to the chat component; it takes none of its own, so the event goes on
     * to the page (false).
     */
    public boolean handleEvent(BubbleEvent<?> event) {
        return false;
    }
}
