package com.taobao.message.datasdk.facade.inter.impl;

import com.taobao.message.datasdk.facade.inter.IGroupMemberServiceFacade;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMemberService;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMgr;
import com.taobao.messagesdkwrapper.messagesdk.group.model.AddOrDeleteGroupMember;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupDetailInfo;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupOwnerTransfer;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.Map;

/**
 * Forwards every member operation unchanged to the GroupMemberService of the GroupMgr for one id
 * and bizType; config and callback are passed through as given, so results and errors arrive
 * exactly as the service reports them.
 */
public class GroupMemberServiceFacade implements IGroupMemberServiceFacade {
    /**
     * 微群成员服务
     */
    GroupMemberService groupMemberService;

    public GroupMemberServiceFacade(String id, String bizType) {
        // The service is resolved once here, so each facade stays bound to the id and bizType it
        // was built with.
        GroupMgr groupMgr = GroupMgr.getInstance(id, bizType);
        groupMemberService = groupMgr.getGroupMemberService();
    }

    /**
     * 邀请用户进群
     *
     * @param info     相关的微群信息
     * @param config
     * @param callback
     */
    @Override
    public void inviteGroupMembers(AddOrDeleteGroupMember info, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupMemberService.inviteGroupMembers(info, config, callback);
    }

    /**
     * 将群成员踢出群
     *
     * @param info     相关的微群信息
     * @param config
     * @param callback
     */
    @Override
    public void deleteGroupMembers(AddOrDeleteGroupMember info, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupMemberService.deleteGroupMembers(info, config, callback);
    }

    /**
     * 转让群主
     *
     * @param info     相关的微群信息
     * @param config
     * @param callback
     */
    @Override
    public void transferGroupOwner(GroupOwnerTransfer info, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupMemberService.transferGroupOwner(info, config, callback);
    }

    /**
     * 根据群id获取所有微群成员
     *
     * @param groupId  微群id
     * @param config
     * @param callback
     */
    @Override
    public void listGroupAllMembersWithGroupId(long groupId, Map<String, Object> config, DataCallback<GroupDetailInfo> callback) {
        groupMemberService.listGroupAllMembersWithGroupId(groupId, config, callback);
    }

    /**
     * Joins the user to the group: the service's invite of that one user into the group, whose
     * target id is the numeric group id.
     */
    @Override
    public void joinGroup(Target group, Target user, Map<String, Object> config, DataCallback<Boolean> callback) {
        AddOrDeleteGroupMember info = new AddOrDeleteGroupMember();
        try {
            info.groupId = Long.parseLong(group.getTargetId());
        } catch (NumberFormatException e) {
            callback.onError("", "group id is not a number: " + group.getTargetId(), null);
            return;
        }
        info.loginIdList.add(user.getTargetId());
        groupMemberService.inviteGroupMembers(info, config, callback);
    }
}
