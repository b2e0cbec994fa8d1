/*
 * Static helpers that build a GroupChangeEvent and post it on the bus returned by EventBusHelper,
 * so every subscriber to that event type receives it.
 */
package com.taobao.message.groupchat.event;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.util.EventBusHelper;

import java.util.List;

public class PostGroupEvent {

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * Use this form for member-level changes, passing the affected user ids and a subType.
     */
    public static void postGroupChangeEvent(String groupId,List<String> userId, @NonNull GroupChangeEvent.Type type, GroupChangeEvent.Type subType) {
        GroupChangeEvent event = new GroupChangeEvent(groupId, userId, type, subType);
        EventBusHelper.getEventBusInstance().post(event);
    }

    public static void postGroupChangeEvent(String groupId, @NonNull GroupChangeEvent.Type type) {
        GroupChangeEvent event = new GroupChangeEvent(groupId, type);
        EventBusHelper.getEventBusInstance().post(event);
    }
}
