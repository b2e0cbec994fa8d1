/*
 * Public, mutable, serializable view object for a group, holding the fields
 * GroupVOConvert.modelToVO copies from the SDK Group model.
 */
package com.taobao.message.groupchat.model;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupContent;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * View object for group displaying.
 *
 */
public class GroupVO implements Serializable {
        public String groupType;
        public String bizType;
        public GroupContent content;
        public Target owner;
        public List<Target> members;
        public List<Target> linkGroups;
        public boolean isDeleted;
        public long serverTime;
        public long modifyTime;
        public String targetId;
        public String displayName;
        public String accountType;
        public String avatarURL;
        public Map<String, String> extInfo;
        /**
         * Copied by the converter from extInfo under "amp_tag"; null when there is no ext map.
         */
        public String ampTag;

        static {
            Dog.watch(232, "com.taobao.android:message_groupchat");
        }
}
