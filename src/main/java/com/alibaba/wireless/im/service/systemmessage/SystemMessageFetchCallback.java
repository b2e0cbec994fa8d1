/*
 * Supplies system-message conversations to the conversation service. Fetching goes straight to
 * SystemMessageService. Pinning updates the item's position and time, passes a flag to
 * SystemMessageService, then posts UpdateAdapterEvent. Unread clearing and the lifecycle hooks do
 * nothing.
 */
package com.alibaba.wireless.im.service.systemmessage;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.event.UpdateAdapterEvent;

import de.greenrobot.event.EventBus;

public class SystemMessageFetchCallback implements ConversationService.ConversationFetchCallback {
    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public void onConversationFetch(ConversationService.Callback callback) {
        SystemMessageService.fetchMessage(callback);
    }

    public void setConversationTopType(String conversationId, boolean resultTop, ConversationItem item) {
        // Position 0 means pinned and 1 means not; both branches stamp the same time.
        long time = System.currentTimeMillis();
        if(resultTop){
            item.setPositon(0);
            item.setTopTime(time);
        }else{
            item.setPositon(1);
            item.setTopTime(time);
        }
        // The flag is inverted here: pinning passes false and unpinning passes true.
        SystemMessageService.setTopType(conversationId,!resultTop);
        EventBus.getDefault().post(new UpdateAdapterEvent());
    }

    public void clearUnreadMessage() {

    }

    public void onCreate() {

    }

    public void onDestroy() {

    }

}
