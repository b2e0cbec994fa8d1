/*
 * Maps the SDK's Group model onto GroupVO, singly or for a whole list. The list form applies the
 * single conversion to each element in order.
 */
package com.taobao.message.groupchat.model;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Group VO convert.
 *
 */
public class GroupVOConvert {

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * Returns null for a null group; otherwise a new VO filled from the group's getters.
     */
    public static GroupVO modelToVO(Group group){
        if(group == null){
            return null;
        }
        GroupVO groupVO = new GroupVO();
        groupVO.groupType = group.getGroupType();
        groupVO.bizType = group.getBizType();
        groupVO.content = group.getContent();
        groupVO.owner = group.getOwner();
        groupVO.members = group.getMembers();
        groupVO.linkGroups = group.getLinkGroups();
        groupVO.isDeleted = group.getIsDeleted();
        groupVO.targetId = group.getTargetId();
        groupVO.displayName = group.getDisplayName();
        groupVO.avatarURL = group.getAvatarURL();
        groupVO.modifyTime = group.getModifyTime();
        groupVO.serverTime = group.getServerTime();
        groupVO.extInfo = group.getExtInfo();
        // ampTag is read only when extInfo is present, so it stays null otherwise.
        if(group.getExtInfo() != null){
            groupVO.ampTag = group.getExtInfo().get("amp_tag");
        }
        return groupVO;
    }

    /**
     * Null or empty input yields a new empty list, never null, unlike GroupMemberVOConvert, which
     * returns null for null. A null element still becomes a null entry.
     */
    public static List<GroupVO> modelListToVOList(List<Group> groupList){
        if(groupList == null || groupList.size() == 0){
            return new ArrayList<>();
        }
        List<GroupVO> groupVOList = new ArrayList<>();
        for(Group group : groupList){
            groupVOList.add(modelToVO(group));
        }
        return groupVOList;
    }

}
