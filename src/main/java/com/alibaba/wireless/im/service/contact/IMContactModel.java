package com.alibaba.wireless.im.service.contact;

import android.text.TextUtils;

import com.alibaba.wireless.wangwang.ui2.share.IBaseData;

import java.io.Serializable;

/**
 * One contact of the signed-in account: a friend from the friend list, or a user found by a
 * search. Contacts sort by the name they show.
 */
public class IMContactModel implements IBaseData, Serializable, Comparable<IMContactModel> {

    public String userId;
    public String loginId;
    public String nickName;
    public String displayName;
    public String headPath;
    public String remarkName;
    /**
     * The account's site domain, such as "cnalichn"; with the login id it names the user.
     */
    public String targetDomain;
    /**
     * The friend group the contact is in.
     */
    public long groupId;

    /**
     * The contact's id in the lists: its login id.
     */
    @Override
    public String getID() {
        return loginId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getTargetDomain() {
        return targetDomain;
    }

    public void setTargetDomain(String targetDomain) {
        this.targetDomain = targetDomain;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Whether the contact opens its section (the first of its letter) in a sorted list.
     */
    public boolean isFirstItem;

    public boolean getIsFirstItem() {
        return isFirstItem;
    }

    /**
     * The section (letter) the contact sorts under: the first character of its shown name.
     */
    public String getSectionIndex() {
        String name = getShowName();
        return TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
    }

    /**
     * The name the contact shows: its display name, else its nick, else its login id.
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        return loginId;
    }

    @Override
    public int compareTo(IMContactModel other) {
        String name = getShowName() == null ? "" : getShowName();
        String otherName = other.getShowName() == null ? "" : other.getShowName();
        return name.compareToIgnoreCase(otherName);
    }
}
