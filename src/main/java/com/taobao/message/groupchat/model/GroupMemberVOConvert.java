/*
 * Maps the SDK's GroupMember model onto GroupMemberVO, either one member at a time or a whole
 * list. The list form applies the single-member conversion to each element in order.
 */
package com.taobao.message.groupchat.model;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Group member convert.
 *
 */
public class GroupMemberVOConvert {

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * Returns null for a null member; otherwise a new VO whose fields are read from the member's
     * getters.
     */
    public static GroupMemberVO modelToVO(GroupMember groupMember){
        if(groupMember == null){
            return null;
        }
        GroupMemberVO groupMemberVO = new GroupMemberVO();
        groupMemberVO.group = groupMember.getGroup();
        // nickName prefers the display name and falls back to the raw nickname when the display
        // name is null or "". android.text.TextUtils.isEmpty treats both as empty.
        groupMemberVO.nickName = groupMember.getDisplayName();
        if(TextUtils.isEmpty(groupMember.getDisplayName())){
            groupMemberVO.nickName = groupMember.getNickName();
        }
        groupMemberVO.groupRole = groupMember.getGroupRole();
        groupMemberVO.checkInType = groupMember.getCheckInType();
        groupMemberVO.isInGroup = groupMember.getIsInGroup();
        groupMemberVO.targetId = groupMember.getTargetId();
        groupMemberVO.accountType = groupMember.getAccountType();
        groupMemberVO.avatarURL = groupMember.getAvatarURL();
        groupMemberVO.modifyTime = groupMember.getModifyTime();
        groupMemberVO.serverTime = groupMember.getServerTime();
        groupMemberVO.extInfo = groupMember.getExtInfo();
        // ampTag is looked up under "amp_tag" only when an ext map exists, so it stays null
        // otherwise.
        if(groupMember.getExtInfo() != null){
            groupMemberVO.ampTag = groupMember.getExtInfo().get("amp_tag");
        }
        return groupMemberVO;
    }

    /**
     * A null list yields null, not an empty list, so callers must null-check. A null element
     * becomes a null entry in the result at the same position.
     */
    public static List<GroupMemberVO> modelListToVOList(List<GroupMember> groupMemberList){
        if(groupMemberList == null){
            return null;
        }
        List<GroupMemberVO> groupMemberVOList = new ArrayList<>();
        for(GroupMember groupMember : groupMemberList){
            groupMemberVOList.add(modelToVO(groupMember));
        }
        return groupMemberVOList;
    }

}
