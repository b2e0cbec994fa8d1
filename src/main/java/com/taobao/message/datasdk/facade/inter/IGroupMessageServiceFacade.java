/*
 * Declares the group-message operations of one account. Each method takes a parameter model or
 * ids, a config map and a DataCallback. Event listeners are added and removed in pairs through the
 * last two methods.
 */
package com.taobao.message.datasdk.facade.inter;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMessageService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.DeleteMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.RevokeMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;

import java.util.Map;

/**
 * The group message service of one account: list, send, delete and revoke group messages, and
 * listen to their events.
 */
public interface IGroupMessageServiceFacade {

    /**
     * Pages through a group's messages. indexTime is the anchor time, count is the page size, and
     * fetchType decides how to read relative to that anchor. The page arrives as one
     * GroupMessageResult.
     */
    void listGroupMessageByGroupId(long groupId, long indexTime, int count, FetchType fetchType, Map<String, Object> config, DataCallback<GroupMessageResult> callback);

    /**
     * The boolean sendType picks the sending mode. The message that was sent comes back as a
     * GroupMessage.
     */
    void sendMessage(boolean sendType, SendMessageParam sendMessageParam, Map<String, Object> config, DataCallback<GroupMessage> callback);

    void deleteMessage(DeleteMessageParam deleteMessageParam, Map<String, Object> config, DataCallback<Boolean> callback);

    void revokeMessage(RevokeMessageParam param, Map<String, Object> config, DataCallback<Boolean> callback);

    /**
     * Pass the same instance to removeEventListener to stop getting its events.
     */
    void addEventListener(GroupMessageService.EventListener eventListener);

    void removeEventListener(GroupMessageService.EventListener eventListener);
}
