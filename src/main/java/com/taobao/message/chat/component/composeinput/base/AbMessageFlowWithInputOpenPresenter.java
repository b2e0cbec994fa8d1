package com.taobao.message.chat.component.composeinput.base;

import android.text.TextUtils;
import android.view.View;

import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.audioinput.AudioRecordComponent;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.mvp.BaseReactPresenter;
import com.taobao.message.container.common.mvp.BaseState;

/**
 * The presenter of a chat body (message flow with input): the input's "plus" item opens the extend
 * panel, its "voice" item switches the edit line between the text input and the record button, and
 * the flow scrolls to its end when the input's content panel opens. setProps puts the body's parts
 * in place once its component is mounting.
 */
public abstract class AbMessageFlowWithInputOpenPresenter extends BaseReactPresenter<BaseState> {

    protected final InputContract.IInput input;
    protected final MessageFlowContract.IMessageFlow messageFlow;
    protected final AudioRecordComponent audioRecordComponent;
    private View textInput;

    protected AbMessageFlowWithInputOpenPresenter(InputContract.IInput input, MessageFlowContract.IMessageFlow messageFlow,
                                                  AudioRecordComponent audioRecordComponent) {
        this.input = input;
        this.messageFlow = messageFlow;
        this.audioRecordComponent = audioRecordComponent;
    }

    public abstract void setProps();

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        if (event == null) {
            return false;
        }
        if (TextUtils.equals("event.message.input.itemClick", event.strArg0) && TextUtils.equals("plus", event.name)) {
            input.showExtendPanel();
            return true;
        }
        if (TextUtils.equals("event.message.input.itemClick", event.strArg0) && TextUtils.equals("voice", event.name)) {
            toggleAudioMode();
            return true;
        }
        if (TextUtils.equals("event.message.input.contentVisible", event.name) && event.boolArg0) {
            messageFlow.scrollToBottom();
        }
        return false;
    }

    private void toggleAudioMode() {
        View recordButton = audioRecordComponent != null ? audioRecordComponent.getUIView() : null;
        if (recordButton == null) {
            return;
        }
        if (input.getEditInput() == recordButton) {
            input.replaceEditInput(textInput);
        } else {
            textInput = input.getEditInput();
            input.hideContentAndSoftInput();
            input.replaceEditInput(recordButton);
        }
    }

    /**
     * When the page ends: the input's panel and keyboard are put away.
     */
    public void end() {
        input.hideContentAndSoftInput();
    }
}
