/*
 * Routes the conversation list's requests for the main account's one-to-one conversations to that
 * account's conversation service. The account is looked up again from MultiAccountManager on every
 * call. Each method first checks that a main account exists. Without one, a fetch answers at once
 * with an empty list, and the top, read and destroy calls do nothing.
 */
package com.alibaba.wireless.im.service.conversation;

import com.alibaba.wireless.im.service.account.IMAccount;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;

import java.util.ArrayList;

/**
 * The one-to-one conversations (type 1) of the main account in the merged conversation list.
 */
public class IMMessageFetchCallback implements ConversationService.ConversationFetchCallback {

    @Override
    public void onConversationFetch(ConversationService.Callback callback) {
        IMAccount account = MultiAccountManager.getInstance().getMainAccount();
        if (account == null) {
            // An empty list is passed instead of returning silently, so the caller's callback is
            // still called once even with no main account.
            callback.onConversationLoaded(new ArrayList<ConversationItem>());
            return;
        }
        account.getConversationService().fetchIMConversationList(callback);
    }

    @Override
    public void setConversationTopType(String conversationId, boolean resultTop, ConversationItem item) {
        IMAccount account = MultiAccountManager.getInstance().getMainAccount();
        if (account != null) {
            // item is not used; only the id and the wanted top state reach the service.
            account.getConversationService().setIMConversationTopType(conversationId, resultTop);
        }
    }

    @Override
    public void clearUnreadMessage() {
        IMAccount account = MultiAccountManager.getInstance().getMainAccount();
        if (account != null) {
            account.getConversationService().markAllRead();
        }
    }

    @Override
    public void onCreate() {
    }

    /**
     * Fetches of the main account still under way no longer answer.
     */
    @Override
    public void onDestroy() {
        IMAccount account = MultiAccountManager.getInstance().getMainAccount();
        if (account != null) {
            // Reads the main account at destroy time, so if the main account changed since the
            // fetch, the listener of the current one is cleared.
            account.getConversationService().clearEventListener();
        }
    }
}
