/*
 * Represents a first-level message group: its display name, code, id, parent id, icon, unread
 * count as text and the second-level groups below it. It is a Serializable holder whose getters
 * return the public fields directly. equals and hashCode cover all seven fields in declared order.
 * For children they go through ArrayList into MsgSubCategoryEntity, which recurses into nested
 * children and each group's lastMsg, so their cost grows with the whole tree.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;
import java.util.ArrayList;

public final class MsgMainCategoryEntity implements Serializable {
    /**
     *  一级消息分组名字
     */
    public String name;

    /**
     *  一级消息分组英文标识
     */
    public String code;

    /**
     *  一级消息分组id
     */
    public String cateId;

    /**
     *  一级消息分组父id
     */
    public String parentCateId;

    /**
     *  一级消息分组图标
     */
    public String icon;

    /**
     *  未读消息个数
     */
    public String unreadNum;

    /**
     *  一级消息分组下二级消息分组
     */
    public ArrayList<MsgSubCategoryEntity> children;

    /**
     * All fields start null, and equals and hashCode dereference each of them, so set every field
     * first.
     */
    public MsgMainCategoryEntity() {}

    public MsgMainCategoryEntity(
            String name,
            String code,
            String cateId,
            String parentCateId,
            String icon,
            String unreadNum,
            ArrayList<MsgSubCategoryEntity> children) {
        this.name = name;
        this.code = code;
        this.cateId = cateId;
        this.parentCateId = parentCateId;
        this.icon = icon;
        this.unreadNum = unreadNum;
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

    /**
     * unreadNum is kept as a String, so a caller who needs a count must parse it; nothing here
     * parses or checks it.
     */
    public String getUnreadNum() {
        return this.unreadNum;
    }

    public ArrayList<MsgSubCategoryEntity> getChildren() {
        return this.children;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MsgMainCategoryEntity)) {
            return false;
        }

        MsgMainCategoryEntity castOther = (MsgMainCategoryEntity)other;
        // ArrayList.equals makes two groups equal only when their children lists hold equal
        // elements in the same order.
        return this.name.equals(castOther.name)
                && this.code.equals(castOther.code)
                && this.cateId.equals(castOther.cateId)
                && this.parentCateId.equals(castOther.parentCateId)
                && this.icon.equals(castOther.icon)
                && this.unreadNum.equals(castOther.unreadNum)
                && this.children.equals(castOther.children);
    }

    @Override
    public int hashCode() {
        // Uses the same 17-then-times-31 scheme as the other entities. The children hash follows
        // List.hashCode, where an empty list hashes to 1, so an empty children list adds 1 in the
        // last step.
        int hash = 17;
        hash = hash * 31 + this.name.hashCode();
        hash = hash * 31 + this.code.hashCode();
        hash = hash * 31 + this.cateId.hashCode();
        hash = hash * 31 + this.parentCateId.hashCode();
        hash = hash * 31 + this.icon.hashCode();
        hash = hash * 31 + this.unreadNum.hashCode();
        hash = hash * 31 + this.children.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "MsgMainCategoryEntity{"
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
                + "unreadNum="
                + this.unreadNum
                + ","
                + "children="
                + this.children
                + "}";
    }
}
