/*
 * Waits for the page's chat component and, once it is found, answers a click on the input's
 * emotion item by putting the expression panel's view into the input's content area and showing
 * it.
 */
package com.taobao.message.chat.component.composeinput;

import android.text.TextUtils;
import android.view.View;

import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;

/**
 * Opens the expression panel of the chat: a click on the input's "emotion" item shows the chat's
 * expression panel in the input's content area.
 */
public class ExpressionFeature extends ChatBizFeature {

    public static final String NAME = "extension.message.chat.expression";

    private ChatContract.IChat chat;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void componentWillMount(AbsComponentGroup host) {
        super.componentWillMount(host);
        // Until the component is found, chat stays null and handleEvent lets every event pass.
        mDisposables.add(observeComponentById("DefaultChatComponent", ChatContract.IChat.class).subscribe(found -> chat = found));
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        // This matches only an event whose strArg0 holds the item-click name and whose name is
        // "emotion".
        if (chat != null && TextUtils.equals("event.message.input.itemClick", event.strArg0) && TextUtils.equals("emotion", event.name)) {
            View panel = chat.getExpressionInterface().getUIView();
            chat.getInputInterface().replaceContent(panel);
            chat.getInputInterface().showContent();
            return true;
        }
        return false;
    }
}
