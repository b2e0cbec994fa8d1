/*
 * Wraps the SDK group message service that GroupMgr holds for one id and bizType. Send, delete and
 * revoke pass straight through to it. Listing messages also fills in each message's sender avatar,
 * using the profile facade registered in the global container under the same id and "im_bc".
 * Callers' event listeners are kept in a copy-on-write list, and a single
 * GroupMessageEventListWrap built over that list is registered with the SDK only while the list
 * holds at least one listener.
 */
package com.taobao.message.datasdk.facade.inter.impl;

import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.dataCompose.GroupMessageEventListWrap;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;
import com.taobao.message.kit.chain.CurrentThreadScheduler;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMessageService;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMgr;
import com.taobao.messagesdkwrapper.messagesdk.group.model.DeleteMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.RevokeMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class GroupMessageServiceFacade implements IGroupMessageServiceFacade {
    /**
     * 微群消息单独围绕微群信息的数据结构
     */
    private final GroupMessageService groupMessageService;
    /**
     * Kept so the profile facade can be looked up under the same id when avatars are filled in.
     */
    private String id;
    /**
     * Copy-on-write, so the list can be read through the wrapper while listeners are being added
     * or removed.
     */
    private List<GroupMessageService.EventListener> eventListenerList;
    /**
     * The only listener this class itself hands to the SDK; it is created once over
     * eventListenerList, so later additions to the list are visible through it.
     */
    private GroupMessageService.EventListener eventListener;

    public GroupMessageServiceFacade(String id, String bizType) {
        this.id = id;
        GroupMgr groupMgr = GroupMgr.getInstance(id, bizType);
        this.groupMessageService = groupMgr.getGroupMessageService();
        eventListenerList = new CopyOnWriteArrayList<>();
        eventListener = new GroupMessageEventListWrap(eventListenerList, id);
    }

    /**
     * 查询某一个微群的消息,并补全发送者头像
     *
     * @param groupId
     * @param indexTime
     * @param count
     * @param fetchType
     * @param config
     * @param callback
     */
    @Override
    public void listGroupMessageByGroupId(final long groupId, long indexTime, int count, FetchType fetchType, final Map<String, Object> config, final DataCallback<GroupMessageResult> callback) {
        // The SDK's onComplete below is not forwarded. The caller's onComplete comes instead from
        // the profile lookup or from the branch where no profile facade exists, so completion
        // follows delivery of the avatar-filled result.
        groupMessageService.listGroupMessageByGroupId(groupId, indexTime, count, fetchType, config, new DataCallback<GroupMessageResult>() {
            @Override
            public void onData(final GroupMessageResult groupMessageResult) {
                // Collects one profile target per sender under the fixed "cnalichn" type, held in
                // a set so that targets comparing equal are requested only once.
                Set transferGroupOwner = new HashSet();
                for (GroupMessage groupMessage : groupMessageResult.getMessages()) {
                    transferGroupOwner.add(new ProfileTarget("cnalichn", groupMessage.senderLoginId, ""));
                }
                List targetList = new ArrayList(transferGroupOwner);
                IProfileServiceFacade profileServiceFacade = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, id, "im_bc").getProfileService();
                // With no profile facade, the messages go out without avatars, followed at once by
                // completion.
                if (profileServiceFacade == null) {
                    callback.onData(groupMessageResult);
                    callback.onComplete();
                    return;
                }
                // Profiles are served locally when valid and otherwise fetched remotely. If the
                // lookup fails, only the error reaches the caller, and the listed messages are not
                // delivered.
                profileServiceFacade.listProfile(targetList, FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<Profile>>() {
                    @Override
                    public void onData(List<Profile> profiles) {
                        // For each message, the first profile whose login id equals the sender's
                        // login id supplies cbuSenderIconUrl. A message with no matching profile
                        // keeps whatever value it had. For example, 10 messages from 2 senders
                        // take at most 20 comparisons.
                        for (GroupMessage groupMessage : groupMessageResult.getMessages()) {
                            for (Profile profile : profiles) {
                                if (profile.getProfileTarget().getTargetLoginId().equals(groupMessage.senderLoginId)) {
                                    groupMessage.cbuSenderIconUrl = profile.getAvatarURL();
                                    break;
                                }
                            }
                        }
                        callback.onData(groupMessageResult);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }

                    @Override
                    public void onError(String code, String msg, Object info) {
                        callback.onError(code, msg, info);
                    }
                }, new CurrentThreadScheduler());


            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String code, String msg, Object info) {
                callback.onError(code, msg, info);

            }
        });
    }

    /**
     * 微群会话发送消息
     *
     * @param sendMessageParam 发送微群消息参数
     * @param config
     * @param callback
     */
    @Override
    public void sendMessage(boolean sendType, SendMessageParam sendMessageParam, Map<String, Object> config, DataCallback<GroupMessage> callback) {
        groupMessageService.sendMessage(sendType, sendMessageParam, config, callback);

    }

    /**
     * 组群聊天删除消息
     *
     * @param deleteMessageParam 删除微群消息参数
     * @param config
     * @param callback           删除成功or失败
     */
    @Override
    public void deleteMessage(DeleteMessageParam deleteMessageParam, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupMessageService.deleteMessage(deleteMessageParam, config, callback);
    }

    /**
     * 群组聊天撤回消息
     *
     * @param param
     * @param config
     * @param callback 撤回成功or失败
     */
    @Override
    public void revokeMessage(RevokeMessageParam param, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupMessageService.revokeMessage(param, config, callback);
    }

    @Override
    public void addEventListener(GroupMessageService.EventListener eventListener2) {
        // The first listener added registers the wrapper with the SDK. Later listeners only join
        // the list, so the SDK never holds the wrapper twice through this path.
        if (eventListenerList.isEmpty()) {
            groupMessageService.addEventListener(eventListener);
        }
        eventListenerList.add(eventListener2);
    }

    @Override
    public void removeEventListener(GroupMessageService.EventListener eventListener2) {
        eventListenerList.remove(eventListener2);
        // The wrapper is unregistered once the list is empty. This also runs when the listener
        // removed was never added, as long as the list is empty.
        if (eventListenerList.isEmpty()) {
            groupMessageService.removeEventListener(eventListener);
        }
    }


}
