/*
 * Holds one GroupFts together with the list of GroupMemberFts records attached to it.
 */
package com.taobao.message.search.engine.module;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class GroupMemberSearchModelWap implements Serializable {
    private GroupFts groupFts;
    private List<GroupMemberFts> groupMemberFtsList;

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    public GroupFts getGroupFts() {
        return groupFts;
    }

    public void setGroupFts(GroupFts groupFts) {
        this.groupFts = groupFts;
    }

    /**
     * Unlike the extension maps, this list has no lazy default and is null until it is set.
     */
    public List<GroupMemberFts> getGroupMemberFtsList() {
        return groupMemberFtsList;
    }

    public void setGroupMemberFtsList(List<GroupMemberFts> groupMemberFtsList) {
        this.groupMemberFtsList = groupMemberFtsList;
    }
}
