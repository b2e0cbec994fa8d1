/*
 * Data holder for one friend group as the backend sends it, nested through subGroups.
 * ContactGroupService flattens that tree and makes sure each group's user list is not null.
 */
package com.alibaba.wireless.im.service.contactgroup;

import com.alibaba.wireless.im.service.contact.IMContactModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One friend group of the signed-in account, with the friends put in it and its sub groups as
 * the backend sends them.
 */
public class IMGroupModel implements Serializable {

    private long groupId;
    private String groupName;
    private List<IMGroupModel> subGroups;
    /**
     * Starts empty, but setUserModelList may set it to null; ContactGroupService puts an empty
     * list back for the groups it loads.
     */
    private List<IMContactModel> userModelList = new ArrayList<>();

    /**
     * Same value as getGroupId; both read groupId.
     */
    public long getId() {
        return groupId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<IMGroupModel> getSubGroups() {
        return subGroups;
    }

    public void setSubGroups(List<IMGroupModel> subGroups) {
        this.subGroups = subGroups;
    }

    public List<IMContactModel> getUserModelList() {
        return userModelList;
    }

    public void setUserModelList(List<IMContactModel> userModelList) {
        this.userModelList = userModelList;
    }
}
