/*
 * Declares the member operations on a group. Each method takes a parameter model or ids, a config
 * map of extra options and a DataCallback for the outcome: Boolean for changes, and
 * GroupDetailInfo for the member list.
 */
package com.taobao.message.datasdk.facade.inter;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.AddOrDeleteGroupMember;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupDetailInfo;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupOwnerTransfer;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.Map;

/**
 * The group member service of one account: invite, remove, hand over the group, list members.
 */
public interface IGroupMemberServiceFacade {

    void inviteGroupMembers(AddOrDeleteGroupMember info, Map<String, Object> config, DataCallback<Boolean> callback);

    void deleteGroupMembers(AddOrDeleteGroupMember info, Map<String, Object> config, DataCallback<Boolean> callback);

    void transferGroupOwner(GroupOwnerTransfer info, Map<String, Object> config, DataCallback<Boolean> callback);

    /**
     * Looks the group up by its numeric id, whereas joinGroup names both the group and the user as
     * Targets.
     */
    void listGroupAllMembersWithGroupId(long groupId, Map<String, Object> config, DataCallback<GroupDetailInfo> callback);

    /**
     * The first Target is the group and the second is the user, so the arguments must come in that
     * order.
     */
    void joinGroup(Target group, Target user, Map<String, Object> config, DataCallback<Boolean> callback);
}
