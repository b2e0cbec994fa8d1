package com.alibaba.wireless.wangwang.ui2.share;

import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.ui.search.model.IMChatHistorySearchResult;

/**
 * One row of the all-in-one search: a conversation with its matched messages (the chat history
 * search row) or a contact.
 */
public class AllSearchBaseResultData extends IMChatHistorySearchResult {

    private IMContactModel contact;

    public IMContactModel getContact() {
        return contact;
    }

    public void setContact(IMContactModel contact) {
        this.contact = contact;
    }
}
