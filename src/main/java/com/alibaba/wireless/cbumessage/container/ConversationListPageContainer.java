/*
 * Container for the conversation list page; its business logic is requested from the factory under
 * ConversationList.
 */
package com.alibaba.wireless.cbumessage.container;

/**
 * 会话列表页面
 *
 */
public class ConversationListPageContainer extends BaseMessagePageContainer {
    @Override
    public String getBizName() {
        return "ConversationList";
    }
}
