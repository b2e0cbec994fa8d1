/*
 * Holds one message-center message as a Serializable value: ids, title, status, send time, first-
 * and second-level group ids, raw template data, type, a nested MsgPayload and a qnmsgId. Every
 * field is public and mutable. Callers may assign fields directly after the no-argument
 * constructor or pass them all at once to the full constructor. equals, hashCode and toString each
 * walk all eleven fields in declared order, and equals and hashCode also descend into MsgPayload.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;

public final class MsgEntity implements Serializable {
    /**
     *  消息id
     */
    public String msgId;

    /**
     *  消息标题
     */
    public String title;

    /**
     *  消息状态
     */
    public String status;

    /**
     *  发送时间
     */
    public String sendTime;

    /**
     *  一级消息分组id
     */
    public String cateId;

    /**
     *  二级消息分组id
     */
    public String cid;

    /**
     *  一级消息分组父id
     */
    public String parentCateId;

    /**
     *  消息数据
     */
    public String templateData;

    /**
     *  消息类型
     */
    public String type;

    /**
     *  消息跳转
     */
    public MsgPayload msgPayload;

    /**
     *  千牛消息id
     */
    public String qnmsgId;

    /**
     * Leaves every field null. equals and hashCode dereference all eleven fields, so assign each
     * one before comparing, hashing or using the object as a map key.
     */
    public MsgEntity() {}

    /**
     * Arguments arrive in field order and are stored as given, including the msgPayload reference,
     * so later changes to that payload show through this entity.
     */
    public MsgEntity(
            String msgId,
            String title,
            String status,
            String sendTime,
            String cateId,
            String cid,
            String parentCateId,
            String templateData,
            String type,
            MsgPayload msgPayload,
            String qnmsgId) {
        this.msgId = msgId;
        this.title = title;
        this.status = status;
        this.sendTime = sendTime;
        this.cateId = cateId;
        this.cid = cid;
        this.parentCateId = parentCateId;
        this.templateData = templateData;
        this.type = type;
        this.msgPayload = msgPayload;
        this.qnmsgId = qnmsgId;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public String getCateId() {
        return this.cateId;
    }

    public String getCid() {
        return this.cid;
    }

    public String getParentCateId() {
        return this.parentCateId;
    }

    public String getTemplateData() {
        return this.templateData;
    }

    public String getType() {
        return this.type;
    }

    public MsgPayload getMsgPayload() {
        return this.msgPayload;
    }

    public String getQnmsgId() {
        return this.qnmsgId;
    }

    /**
     * The instanceof test returns false for null as well as for other types; because the class is
     * final, no subclass can reach the cast.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MsgEntity)) {
            return false;
        }

        MsgEntity castOther = (MsgEntity)other;
        // Compares field by field and stops at the first mismatch. A null field on this side
        // throws NullPointerException, while a null only on the other side yields false.
        return this.msgId.equals(castOther.msgId)
                && this.title.equals(castOther.title)
                && this.status.equals(castOther.status)
                && this.sendTime.equals(castOther.sendTime)
                && this.cateId.equals(castOther.cateId)
                && this.cid.equals(castOther.cid)
                && this.parentCateId.equals(castOther.parentCateId)
                && this.templateData.equals(castOther.templateData)
                && this.type.equals(castOther.type)
                && this.msgPayload.equals(castOther.msgPayload)
                && this.qnmsgId.equals(castOther.qnmsgId);
    }

    @Override
    public int hashCode() {
        // Starts at 17, then for each field multiplies by 31 and adds the field's hash, letting
        // int overflow wrap; with msgId "a" (hash 97) the first step gives 17*31+97 = 624. A field
        // added to equals must be added here too.
        int hash = 17;
        hash = hash * 31 + this.msgId.hashCode();
        hash = hash * 31 + this.title.hashCode();
        hash = hash * 31 + this.status.hashCode();
        hash = hash * 31 + this.sendTime.hashCode();
        hash = hash * 31 + this.cateId.hashCode();
        hash = hash * 31 + this.cid.hashCode();
        hash = hash * 31 + this.parentCateId.hashCode();
        hash = hash * 31 + this.templateData.hashCode();
        hash = hash * 31 + this.type.hashCode();
        hash = hash * 31 + this.msgPayload.hashCode();
        hash = hash * 31 + this.qnmsgId.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Plain concatenation prints null fields as "null" instead of throwing, and renders
        // msgPayload through MsgPayload.toString.
        return "MsgEntity{"
                + "msgId="
                + this.msgId
                + ","
                + "title="
                + this.title
                + ","
                + "status="
                + this.status
                + ","
                + "sendTime="
                + this.sendTime
                + ","
                + "cateId="
                + this.cateId
                + ","
                + "cid="
                + this.cid
                + ","
                + "parentCateId="
                + this.parentCateId
                + ","
                + "templateData="
                + this.templateData
                + ","
                + "type="
                + this.type
                + ","
                + "msgPayload="
                + this.msgPayload
                + ","
                + "qnmsgId="
                + this.qnmsgId
                + "}";
    }
}
