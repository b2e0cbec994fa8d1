package com.taobao.message.chat.component.chatinput.presenter;

import com.taobao.message.chat.component.chatinput.ChatInputConfig;
import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;
import com.taobao.message.chat.component.chatinput.model.ChatInputModel;
import com.taobao.message.chat.component.group.feature.input.view.GroupChatInputView;
import com.taobao.message.container.common.mvp.BaseReactPresenter;
import com.taobao.message.container.common.mvp.BaseState;

/**
 * Keeps the input view's items in step with the model: items added or removed go to the model and
 * the view shows the model's items again.
 */
public class ChatInputPresenter extends BaseReactPresenter<BaseState> {

    private final GroupChatInputView view;
    private final ChatInputModel model;

    public ChatInputPresenter(GroupChatInputView view, ChatInputModel model) {
        this.view = view;
        this.model = model;
    }

    public void addChatInputItem(ChatInputItemVO item) {
        model.addChatInputItem(item);
        view.showItems(model.loadInputData(), model.loadPanelData());
    }

    public ChatInputItemVO removeChatInputItem(String actionName) {
        ChatInputItemVO removed = model.removeChatInputItem(actionName);
        view.showItems(model.loadInputData(), model.loadPanelData());
        return removed;
    }

    /**
     * After a new config: the "plus" item shows a badge while an item of the extend panel has one.
     */
    public void updateConfig(ChatInputConfig config) {
        boolean panelTip = false;
        for (ChatInputItemVO item : model.loadPanelData()) {
            panelTip |= item.showNewTip;
        }
        for (ChatInputItemVO item : model.loadInputData()) {
            if ("plus".equals(item.actionName)) {
                item.showNewTip = panelTip;
            }
        }
        view.showItems(model.loadInputData(), model.loadPanelData());
    }
}
