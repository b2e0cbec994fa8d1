/*
 * Names which conversation is meant through a biz type, a cid, a Target and an entity type, each
 * set and read directly without checks.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.model;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;

/**
 * Model of the message SDK, filled by the native side or by the app.
 */
public class ConversationIdentifier implements java.io.Serializable {

    private String bizType;
    private String cid;
    /**
     * Held by reference. Target defines equals and hashCode on its type and id, but this class
     * defines neither, so two identifiers compare only by identity.
     */
    private Target target;
    private String entityType;

    public ConversationIdentifier() {
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Target getTarget() {
        return target;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * The target prints through Target.toString.
     */
    @Override
    public String toString() {
        return "ConversationIdentifier{" +
                "bizType=" + bizType +
                ", cid=" + cid +
                ", target=" + target +
                ", entityType=" + entityType +
                "}";
    }
}
