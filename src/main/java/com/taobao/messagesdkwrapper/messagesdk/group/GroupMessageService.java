/*
 * Java face of a native group-message service: paged history, lookup by message codes, send,
 * delete, revoke and search. Each public query or action prepends the native handle and forwards
 * to a private native overload, with results delivered through DataCallback. In the other
 * direction, the private on* methods fan events out to every registered EventListener in
 * registration order. The native handle is installed through setNativeObject and released by it on
 * replacement, or by finalize.
 */
package com.taobao.messagesdkwrapper.messagesdk.group;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.internal.tool.support.IdentifierSupport;
import com.taobao.messagesdkwrapper.messagesdk.group.model.DeleteMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMsgCode;
import com.taobao.messagesdkwrapper.messagesdk.group.model.RevokeMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SearchGroupMessageResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SearchGroupMessageRule;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendGroupMessageProgress;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 群消息接口
 */
public class GroupMessageService implements IdentifierSupport{

    /**
     * Receiver of group-message events. One listener gets every event kind, each as the list of
     * affected messages, except sends, which report a progress object.
     */
    public interface EventListener {

        /**
         * 群消息撤回
         *
         * @param groupMessageList 撤回的消息列表
         */
        void onGroupMessageRevoke(List<GroupMessage> groupMessageList);

        /**
         * 群消息删除
         * @param groupMessageList 删除的消息列表
         */
        void onGroupMessageDelete(List<GroupMessage> groupMessageList);

        /**
         * 群消息更新
         *
         * @param groupMessageList 更新的消息列表
         */
        void onGroupMessageUpdate(List<GroupMessage> groupMessageList);

        /**
         * 群消息新到达
         *
         * @param groupMessageList 到达的消息列表
         */
        void onGroupMessageArrive(List<GroupMessage> groupMessageList);

        /**
         * 群消息发送消息
         *
         * @param groupMessageSendEvent 消息发送进度
         */
        void onGroupMessageSend(SendGroupMessageProgress groupMessageSendEvent);
    }

    public GroupMessageService(String identifier, String type) {
        this.identifier = identifier;
        this.type = type;
    }

    private String identifier;
    private String type;

    /**
     * Copy-on-write list: each dispatch loop iterates a snapshot. Adding or removing listeners
     * from inside a callback, or from another thread, therefore does not disturb the loop in
     * progress and only affects later events.
     */
    private List<EventListener> eventListeners = new CopyOnWriteArrayList<>();

    /**
     * Native handle shared by every call; 0 until setNativeObject installs one.
     */
    private long mNativeObject = 0;

    /**
     * Destroys the previous non-zero handle before taking the new one, so a replaced native object
     * is not leaked.
     */
    private void setNativeObject(long nativeObject) {

        if(0 != mNativeObject) {
            destroy(mNativeObject);
        }
        mNativeObject = nativeObject;
    }

    /**
     * 分页拉取指定群的消息
     *
     * @param groupId 群ID
     * @param msgTimeStamp 消息时间戳
     * @param count 拉取数量
     * @param fetchType 拉取方向
     * @param extra 扩展字段
     * @param dataCallback
     */
    public void listGroupMessageByGroupId(long groupId, long msgTimeStamp, int count, FetchType fetchType,
                                          Map<String, Object> extra, final DataCallback<GroupMessageResult> dataCallback) {

        // fetchType is passed to native as its int value from getValue, so a null fetchType throws
        // NullPointerException here and no request is made.
        listGroupMessageByGroupId(mNativeObject, groupId, msgTimeStamp, count, fetchType.getValue(), extra, dataCallback);
    }

    /**
     * 根据消息码获取消息
     *
     * @param groupMsgCodes 获取消息code集合
     * @param extra 扩展字段
     * @param dataCallback
     */
    public void listGroupMessageByGroupMsgCodes(final List<GroupMsgCode> groupMsgCodes, final Map<String, Object> extra,
                                                final DataCallback<List<GroupMessage>> dataCallback) {

        // The codes list and extra go to native as given; matching messages come back as one List
        // in onData.
        listGroupMessageByGroupMsgCodes(mNativeObject, groupMsgCodes, extra, dataCallback);
    }

    /**
     * 发送消息
     *
     * @param bSendServer 是否发送到服务端
     * @param sendMessageParam {@link SendMessageParam}
     * @param extra
     * @param dataCallback
     */
    public void sendMessage(boolean bSendServer, SendMessageParam sendMessageParam, final Map<String, Object> extra,
                            final DataCallback<GroupMessage> dataCallback) {

        // bSendServer and the param are passed to native unchanged; the resulting GroupMessage
        // arrives in onData.
        sendMessage(mNativeObject, bSendServer, sendMessageParam, extra, dataCallback);
    }

    /**
     *
     * @param deleteMessageParam {@link DeleteMessageParam}
     * @param extra
     * @param dataCallback {@link Boolean}返回参数
     */
    public void deleteMessage(DeleteMessageParam deleteMessageParam, Map<String, Object> extra, final DataCallback<Boolean> dataCallback) {

        // Delete and revoke each report their outcome as a Boolean in onData.
        deleteMessage(mNativeObject, deleteMessageParam, extra, dataCallback);
    }

    /**
     *
     * @param revokeMessageParam revokeMessageParam {@link RevokeMessageParam}
     * @param extra
     * @param dataCallback {@link Boolean}返回参数
     */
    public void revokeMessage(RevokeMessageParam revokeMessageParam, Map<String, Object> extra, final DataCallback<Boolean> dataCallback) {

        revokeMessage(mNativeObject, revokeMessageParam, extra, dataCallback);

    }

    /**
     * 搜索群聊天记录
     *
     * @param rules 查询条件{@link SearchGroupMessageRule}
     * @param extra 扩展
     * @param dataCallback 返回参数{@link SearchGroupMessageResult}
     */
    public void searchMessage(SearchGroupMessageRule rules, Map<String, Object> extra, final DataCallback<SearchGroupMessageResult> dataCallback) {

        // The search rule is forwarded unchanged; hits come back as a SearchGroupMessageResult.
        searchMessage(mNativeObject, rules, extra, dataCallback);
    }

    // C++层触发
    private void onGroupMessageRevoke(List<GroupMessage> groupMessageList) {

        // An exception thrown by one listener ends the loop, so listeners after it miss this event
        // and the exception propagates out of this method; the other dispatchers behave the same.
        for(EventListener eventListener : eventListeners) {
            eventListener.onGroupMessageRevoke(groupMessageList);
        }
    }

    // C++层触发
    private void onGroupMessageDelete(List<GroupMessage> groupMessageList) {

        for(EventListener eventListener : eventListeners) {
            eventListener.onGroupMessageDelete(groupMessageList);
        }
    }

    // C++层触发
    private void onGroupMessageUpdate(List<GroupMessage> groupMessageList) {

        for(EventListener eventListener : eventListeners) {
            eventListener.onGroupMessageUpdate(groupMessageList);
        }
    }

    // C++层触发
    private void onGroupMessageArrive(List<GroupMessage> groupMessageList) {

        for(EventListener eventListener : eventListeners) {
            eventListener.onGroupMessageArrive(groupMessageList);
        }
    }

    // C++层触发
    private void onGroupMessageSend(SendGroupMessageProgress groupMessageSendEvent) {
        // Each listener is called with the same progress object, in registration order.
        for(EventListener eventListener : eventListeners) {
            eventListener.onGroupMessageSend(groupMessageSendEvent);
        }
    }


    /**
     * Duplicates are kept: adding the same listener twice makes it receive each event twice.
     */
    public void addEventListener(EventListener eventListener) {
        eventListeners.add(eventListener);
    }

    /**
     * Removes only the first matching entry, so a listener added twice stays registered once.
     */
    public void removeEventListener(EventListener eventListener) {
        eventListeners.remove(eventListener);
    }

    @Override
    public String getIdentifier(){return identifier;};

    @Override
    public String getType(){return type;};

    private native void destroy(long nativeObject);

    //获取群历史聊天
    private native void listGroupMessageByGroupId(long nativeObject, long groupId, long msgTimeStamp, int count,
                                                  int fetchType, Map<String, Object> extra, DataCallback<GroupMessageResult> dataCallback);

    private native void listGroupMessageByGroupMsgCodes(long nativeObject, List<GroupMsgCode> msgCodes,
                                                        Map<String, Object> extra, final DataCallback<List<GroupMessage>> dataCallback);

    private native void sendMessage(long nativeObject, boolean bSendServer, SendMessageParam sendMessageParam, Map<String, Object> extra, final DataCallback<GroupMessage> dataCallback);

    private native void deleteMessage(long nativeObject, DeleteMessageParam deleteMessageParam,
                                      Map<String, Object> extra, final DataCallback<Boolean> dataCallback);

    private native void revokeMessage(long nativeObject, RevokeMessageParam revokeMessageParam,
                                      Map<String, Object> extra, final DataCallback<Boolean> dataCallback);

    private native void searchMessage(long nativeObject, SearchGroupMessageRule rule, Map<String, Object> extra, DataCallback<SearchGroupMessageResult> dataCallback);

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        // Destroys the held native handle once on garbage collection and zeroes it so it is never
        // destroyed again.
        if(mNativeObject != 0) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }
}
