/*
 * Names one group and the ids of messages to delete in it. Defaults are group 0 and an empty
 * mutable list, and toString prints both.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

import java.util.ArrayList;
import java.util.List;

public class DeleteMessageParam {
    public long groupId = 0;
    public List<Long> messageIdList = new ArrayList<>();

    // 
    // toString
    // 

    public String toString() {
        return "DeleteMessageParam{" +
                "groupId=" + groupId +
                ", messageIdList=" + messageIdList +
                "}";
    }
}
