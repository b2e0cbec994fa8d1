/*
 * Public, mutable, serializable holder for one group member's display data, filled from a
 * GroupMember by GroupMemberVOConvert.modelToVO.
 */
package com.taobao.message.groupchat.model;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.io.Serializable;
import java.util.Map;

/**
 * Group member view object.
 *
 */
public class GroupMemberVO implements Serializable {
    public long serverTime;
    public long modifyTime;
    public String groupRole;
    public String accountType;
    public String targetId;
    public String nickName;
    public String checkInType;  
    public Map<String,String> checkInData;
    public boolean isInGroup; //是否是群成员
    public String avatarURL;
    /**
     * Taken from extInfo under the key "amp_tag" by the converter; null when there is no ext map.
     */
    public String ampTag;
    public Target group;  //所属群
    public Map<String, String> extInfo;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }
}
