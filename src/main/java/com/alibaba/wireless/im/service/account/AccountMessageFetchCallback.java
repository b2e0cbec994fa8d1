/*
 * Supplies account-message conversations to the conversation service and records pin and unpin
 * choices for them. Fetching goes through the AccountMessageService singleton, and the loaded list
 * is handed unchanged to the caller's callback. Pinning saves an AccountTopModel through
 * IMConversationUtil, copies the same position and time onto the in-memory item, then posts
 * UpdateAdapterEvent so listeners redraw. The unread-clearing and lifecycle hooks do nothing.
 */
package com.alibaba.wireless.im.service.account;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.AccountTopModel;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.event.UpdateAdapterEvent;
import com.alibaba.wireless.im.util.IMConversationUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AccountMessageFetchCallback implements ConversationService.ConversationFetchCallback {
    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public void onConversationFetch(final ConversationService.Callback callback) {
        // The wrapper forwards the list exactly as received, so an empty or null list reaches the
        // caller as is.
        AccountMessageService.getInstance().fetchAccountMessage(new ConversationService.Callback() {
            public void onConversationLoaded(List<ConversationItem> list) {

                callback.onConversationLoaded(list);
            }
        });
    }

    public void setConversationTopType(String conversationId, boolean resultTop, ConversationItem item) {
        // One timestamp serves both branches, so the stored model and the item always carry the
        // same topTime.
        long time = System.currentTimeMillis();
        if (resultTop) {
            //置顶
            AccountTopModel model = new AccountTopModel();
            // Position 0 marks a pinned conversation.
            model.setPosition(0);
            model.setTopTime(time);
            IMConversationUtil.setTopModel(conversationId, model);
            item.setPositon(0);
            item.setTopTime(time);
        } else {
            //取消置顶
            AccountTopModel model = new AccountTopModel();
            // Unpinning also refreshes topTime: unpinning at time t stores position 1 with topTime
            // t, not the old pin time.
            model.setPosition(1);
            model.setTopTime(time);
            IMConversationUtil.setTopModel(conversationId, model);
            item.setPositon(1);
            item.setTopTime(time);
        }
        // Posted after both the saved model and the item are updated, so listeners see the new
        // values.
        EventBus.getDefault().post(new UpdateAdapterEvent());
    }

    public void clearUnreadMessage() {

    }

    public void onCreate() {

    }

    public void onDestroy() {

    }

}
