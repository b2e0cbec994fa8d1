/*
 * Connects the group chat's input to its message flow. setProps mounts four side components into
 * the chat and then adds their views. handleEvent takes two bubble events before the base
 * presenter sees them. On a send it reads the input text and its @-targets and passes them to a
 * group sender built on first use from the page's group id, then empties the input and scrolls the
 * flow down. A finished recording becomes a voice state event for the record component, and the
 * original event is not marked handled.
 */
package com.taobao.message.chat.component.group.present;

import android.text.TextUtils;

import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.audiofloat.AudioFloatOpenComponent;
import com.taobao.message.chat.component.audioinput.AudioRecordComponent;
import com.taobao.message.chat.component.composeinput.base.AbMessageFlowWithInputOpenPresenter;
import com.taobao.message.chat.component.group.GroupChatComponent;
import com.taobao.message.chat.component.group.util.GroupMessageSender;
import com.taobao.message.chat.component.pluginpanel.MPMessageMoreOptionsComponent;
import com.taobao.message.chat.component.recentimage.RecentImageComponent;
import com.taobao.message.container.common.event.BubbleEvent;

/**
 * The presenter of the group chat body. It mounts the voice record part, the audio float, the
 * recent-image hint and the message options bar in the chat; "send" sends the typed text (with its
 * @-ed members) to the group (page param "group_id") and empties the input; a finished voice
 * recording is sent at once (the record part's send action, 5).
 */
public class GroupMessageFlowWithInputOpenPresenter extends AbMessageFlowWithInputOpenPresenter {

    private final GroupChatComponent chat;
    private final AudioFloatOpenComponent audioFloatOpenComponent;
    private final RecentImageComponent recentImageComponent;
    private final MPMessageMoreOptionsComponent messageMoreOptionsComponent;
    /**
     * Null until the first send; sender() fills it from the page param group_id and reuses it
     * afterwards.
     */
    private GroupMessageSender sender;

    public GroupMessageFlowWithInputOpenPresenter(GroupChatComponent chat, InputContract.IInput input,
                                                  MessageFlowContract.IMessageFlow messageFlow,
                                                  AudioRecordComponent audioRecordComponent,
                                                  AudioFloatOpenComponent audioFloatOpenComponent,
                                                  RecentImageComponent recentImageComponent,
                                                  MPMessageMoreOptionsComponent messageMoreOptionsComponent) {
        super(input, messageFlow, audioRecordComponent);
        this.chat = chat;
        this.audioFloatOpenComponent = audioFloatOpenComponent;
        this.recentImageComponent = recentImageComponent;
        this.messageMoreOptionsComponent = messageMoreOptionsComponent;
    }

    @Override
    public void setProps() {
        // audioRecordComponent is the inherited field, set from the constructor argument passed to
        // super; the components are assembled before the add calls that follow.
        chat.assembleComponent(audioRecordComponent);
        chat.assembleComponent(audioFloatOpenComponent);
        chat.assembleComponent(recentImageComponent);
        chat.assembleComponent(messageMoreOptionsComponent);
        chat.addRecentImage();
        chat.addAudioFloat();
        chat.addMessageMoreOptionMenu();
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        // A null event skips both branches and reaches super.handleEvent(null).
        if (event != null && TextUtils.equals("send", event.name)) {
            CharSequence text = input.getInputText();
            // Whitespace-only input such as "   " passes the first check but trims to empty, so
            // nothing is sent and the input keeps its text.
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.toString().trim())) {
                // The untrimmed text is sent, so its leading and trailing spaces stay in the
                // message.
                sender().sendText(text.toString(), input.getAtTargets(), input.isAtAll());
                // Text and @-targets are cleared only after sendText has been handed them, so the
                // next message starts with no @-ed members.
                input.cleanInputText();
                input.clearAtTargets();
                messageFlow.scrollToBottom();
            }
            // The send event is consumed even when nothing was sent, so the base presenter never
            // handles a send.
            return true;
        }
        // Without a record component this branch is skipped and the event goes to the base
        // presenter.
        if (event != null && TextUtils.equals("event.message.record.finish", event.name) && audioRecordComponent != null) {
            BubbleEvent<Object> send = new BubbleEvent<>("voice_state_changed");
            send.intArg0 = 5;
            audioRecordComponent.handleEvent(send);
            // The audio float hides on the same event.
            return false;
        }
        return super.handleEvent(event);
    }

    /**
     * Built once and kept, so the group id read as a long on the first send stays fixed for this
     * presenter.
     */
    private GroupMessageSender sender() {
        if (sender == null) {
            sender = new GroupMessageSender(chat.getRuntimeContext().getParam().getLong("group_id"));
        }
        return sender;
    }
}
