/*
 * Injects the chat component into a GroupChatLayer. The context-based bind looks up a named
 * component in the runtime context and keeps only emissions of type ChatContract.IChat. It stores
 * each one into the layer field and emits one empty InjectResult per assignment.
 */
package com.taobao.message.chat.component.group;

import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.container.annotation.model.InjectResult;
import com.taobao.message.container.annotation.model.TargetBinder;
import com.taobao.message.container.common.component.RuntimeContext;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GroupChatLayer$$Binder implements TargetBinder<GroupChatLayer> {
    @Override
    public Observable<InjectResult> bind(GroupChatLayer target, Object context) {
        return ((RuntimeContext)context).getComponent("component.message.chat.MessageFlowWithInput").ofType(ChatContract.IChat.class).map(new Function<ChatContract.IChat, InjectResult>() {
            @Override
            public InjectResult apply(ChatContract.IChat chat) {
                // A later emission overwrites the earlier one, so the layer always holds the most
                // recent IChat.
                target.mMessageFlowWithInputOpenComponent = chat;
                return new InjectResult();
            }
        });
    }

    /**
     * This name-based overload has an empty body, so only the context-based bind performs
     * injection.
     */
    @Override
    public void bind(GroupChatLayer target, String name) {

    }
}
