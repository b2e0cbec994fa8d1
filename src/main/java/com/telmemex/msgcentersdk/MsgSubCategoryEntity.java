/*
 * Represents a second-level message group: name, code, id, parent id, icon, subscription and
 * touch-screen flags, a notify strategy as text, an unread count as text, the newest message and
 * nested groups of the same type. The children field makes it a tree. equals, hashCode and
 * toString all recurse through children and into lastMsg, so each one walks every node below it. A
 * group must never appear inside its own children, or these methods recurse without end.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;
import java.util.ArrayList;

public final class MsgSubCategoryEntity implements Serializable {
    /**
     *  二级消息分组名字
     */
    public String name;

    /**
     *  二级消息分组英文标识
     */
    public String code;

    /**
     *  二级消息分组id
     */
    public String cateId;

    /**
     *  二级消息分组父id
     */
    public String parentCateId;

    /**
     *  二级消息分组图标
     */
    public String icon;

    /**
     *  是否订阅该二级消息类型
     */
    public boolean subscribe;

    /**
     *  该消息分组是否在触屏显示
     */
    public boolean showInWireless;

    /**
     *  二级消息分组提醒策略(0:弹窗 ,1:浮窗 ,2:不提醒);
     */
    public String notifyType;

    /**
     *  未读消息个数
     */
    public String unreadNum;

    /**
     *  消息分组下最新消息
     */
    public MsgEntity lastMsg;

    /**
     * Holds nested groups of the same type. equals, hashCode and toString recurse into them, and
     * the getter hands back this same list.
     */
    public ArrayList<MsgSubCategoryEntity> children;

    /**
     * Sets only the two booleans, to false, which Java would assign anyway. Every reference field,
     * including children and lastMsg, stays null and must be assigned before equals or hashCode.
     */
    public MsgSubCategoryEntity() {
        this.subscribe = false;
        this.showInWireless = false;
    }

    public MsgSubCategoryEntity(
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
            ArrayList<MsgSubCategoryEntity> children) {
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

    /**
     * Returns the strategy as text. MsgNotifyType.forValue takes the int form and returns null for
     * anything outside 0 to 2.
     */
    public String getNotifyType() {
        return this.notifyType;
    }

    public String getUnreadNum() {
        return this.unreadNum;
    }

    public MsgEntity getLastMsg() {
        return this.lastMsg;
    }

    public ArrayList<MsgSubCategoryEntity> getChildren() {
        return this.children;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MsgSubCategoryEntity)) {
            return false;
        }

        MsgSubCategoryEntity castOther = (MsgSubCategoryEntity)other;
        // Compares booleans with == and everything else with equals, in declared order. lastMsg
        // goes to MsgEntity.equals, and children go to ArrayList.equals, which calls this method
        // again on each child.
        return this.name.equals(castOther.name)
                && this.code.equals(castOther.code)
                && this.cateId.equals(castOther.cateId)
                && this.parentCateId.equals(castOther.parentCateId)
                && this.icon.equals(castOther.icon)
                && this.subscribe == castOther.subscribe
                && this.showInWireless == castOther.showInWireless
                && this.notifyType.equals(castOther.notifyType)
                && this.unreadNum.equals(castOther.unreadNum)
                && this.lastMsg.equals(castOther.lastMsg)
                && this.children.equals(castOther.children);
    }

    @Override
    public int hashCode() {
        // Uses the same 17 and 31 scheme, with a true flag adding 1 and a false flag adding 0. The
        // lastMsg step pulls in MsgEntity's hash, including its MsgPayload, and the children step
        // repeats this whole method for each child.
        int hash = 17;
        hash = hash * 31 + this.name.hashCode();
        hash = hash * 31 + this.code.hashCode();
        hash = hash * 31 + this.cateId.hashCode();
        hash = hash * 31 + this.parentCateId.hashCode();
        hash = hash * 31 + this.icon.hashCode();
        hash = hash * 31 + (this.subscribe ? 1 : 0);
        hash = hash * 31 + (this.showInWireless ? 1 : 0);
        hash = hash * 31 + this.notifyType.hashCode();
        hash = hash * 31 + this.unreadNum.hashCode();
        hash = hash * 31 + this.lastMsg.hashCode();
        hash = hash * 31 + this.children.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Prints lastMsg and children through their own toString, so the text for a deep tree
        // grows with every node; null fields print as null.
        return "MsgSubCategoryEntity{"
                + "name="
                + this.name
                + ","
                + "code="
                + this.code
                + ","
                + "cateId="
                + this.cateId
                + ","
                + "parentCateId="
                + this.parentCateId
                + ","
                + "icon="
                + this.icon
                + ","
                + "subscribe="
                + this.subscribe
                + ","
                + "showInWireless="
                + this.showInWireless
                + ","
                + "notifyType="
                + this.notifyType
                + ","
                + "unreadNum="
                + this.unreadNum
                + ","
                + "lastMsg="
                + this.lastMsg
                + ","
                + "children="
                + this.children
                + "}";
    }
}
