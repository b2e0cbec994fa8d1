/*
 * Holds one message category as a serializable value object: identifying strings, display flags,
 * an unread count, the latest MsgEntity and a list of child categories of the same type, so
 * categories can form a tree. Fields are public and mutable, and the getters return them as
 * stored. Equality, hashing and the string form cover every field and recurse through lastMsg and
 * children.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;
import java.util.ArrayList;

public final class MsgCategoryEntity implements Serializable {
    public String name;
    public String code;
    public String cateId;
    public String parentCateId;
    public String icon;
    public boolean subscribe;
    public boolean showInWireless;
    public String notifyType;
    /**
     * Unread count held as text, while MsgCenterMgr.getUnreadNum returns an int for a long
     * category id, so callers convert between the two forms.
     */
    public String unreadNum;
    public MsgEntity lastMsg;
    /**
     * Nested categories of the same type; equals, hashCode and toString walk into each child, so
     * their cost grows with the whole subtree.
     */
    public ArrayList<MsgCategoryEntity> children;
    public boolean notDisturbRemind;

    /**
     * The no-arg form leaves every reference field null and sets only the three booleans, to
     * false; equals and hashCode dereference those reference fields, so they need them filled
     * first.
     */
    public MsgCategoryEntity() {
        this.subscribe = false;
        this.showInWireless = false;
        this.notDisturbRemind = false;
    }

    public MsgCategoryEntity(
        String name,
        String code,
        String cateId,
        String parentCateId,
        String icon,
        boolean subscribe,
        boolean showInWireless,
        String notifyType,
        String unreadNum,
        MsgEntity lastMsg,
        ArrayList<MsgCategoryEntity> children,
        boolean notDisturbRemind
    ) {
        this.name = name;
        this.code = code;
        this.cateId = cateId;
        this.parentCateId = parentCateId;
        this.icon = icon;
        this.subscribe = subscribe;
        this.showInWireless = showInWireless;
        this.notifyType = notifyType;
        this.unreadNum = unreadNum;
        this.lastMsg = lastMsg;
        this.children = children;
        this.notDisturbRemind = notDisturbRemind;
    }

    public String getName() {
        return this.name;
    }

    public String getCode() {
        return this.code;
    }

    public String getCateId() {
        return this.cateId;
    }

    public String getParentCateId() {
        return this.parentCateId;
    }

    public String getIcon() {
        return this.icon;
    }

    public boolean getSubscribe() {
        return this.subscribe;
    }

    public boolean getShowInWireless() {
        return this.showInWireless;
    }

    public String getNotifyType() {
        return this.notifyType;
    }

    public String getUnreadNum() {
        return this.unreadNum;
    }

    public MsgEntity getLastMsg() {
        return this.lastMsg;
    }

    public ArrayList<MsgCategoryEntity> getChildren() {
        return this.children;
    }

    public boolean getNotDisturbRemind() {
        return this.notDisturbRemind;
    }

    /**
     * A null or foreign-typed argument fails the instanceof test and yields false. Reference
     * fields are compared with equals, so children must hold equal entities in the same order,
     * since ArrayList equality is ordered.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof MsgCategoryEntity)) {
            return false;
        }
        MsgCategoryEntity other = (MsgCategoryEntity) obj;
        return this.name.equals(other.name) && this.code.equals(other.code) && this.cateId.equals(other.cateId) && this.parentCateId.equals(other.parentCateId) && this.icon.equals(other.icon) && this.subscribe == other.subscribe && this.showInWireless == other.showInWireless && this.notifyType.equals(other.notifyType) && this.unreadNum.equals(other.unreadNum) && this.lastMsg.equals(other.lastMsg) && this.children.equals(other.children) && this.notDisturbRemind == other.notDisturbRemind;
    }

    public int hashCode() {
        // Starts from 527 (17 times 31) plus the name hash, then for each further field multiplies
        // the running total by 31 and adds that field's hash. Booleans add 1 for true and 0 for
        // false, and int overflow simply wraps. Fields are taken in the same order equals checks
        // them, so equal objects hash alike.
        return ((((((((((((((((((((((527 + this.name.hashCode()) * 31) + this.code.hashCode()) * 31) + this.cateId.hashCode()) * 31) + this.parentCateId.hashCode()) * 31) + this.icon.hashCode()) * 31) + (this.subscribe ? 1 : 0)) * 31) + (this.showInWireless ? 1 : 0)) * 31) + this.notifyType.hashCode()) * 31) + this.unreadNum.hashCode()) * 31) + this.lastMsg.hashCode()) * 31) + this.children.hashCode()) * 31) + (this.notDisturbRemind ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Nested lastMsg and children are rendered through their own toString, so a deep tree
        // yields a long string.
        return "MsgCategoryEntity{name=" + this.name + ",code=" + this.code + ",cateId=" + this.cateId + ",parentCateId=" + this.parentCateId + ",icon=" + this.icon + ",subscribe=" + this.subscribe + ",showInWireless=" + this.showInWireless + ",notifyType=" + this.notifyType + ",unreadNum=" + this.unreadNum + ",lastMsg=" + this.lastMsg + ",children=" + this.children + ",notDisturbRemind=" + this.notDisturbRemind + "}";
    }
}
