/*
 * Pairs a type string with a MsgEntity payload as one Serializable value; equals, hashCode and
 * toString cover both fields and pass the payload to MsgEntity.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;

public final class OnlineMsgEntity implements Serializable {
    /**
     *  消息类型
     */
    public String type;

    /**
     * 消息载体
     */
    public MsgEntity payload;

    /**
     * Both fields start null, and equals and hashCode need both of them set.
     */
    public OnlineMsgEntity() {}

    public OnlineMsgEntity(String type, MsgEntity payload) {
        this.type = type;
        this.payload = payload;
    }

    public String getType() {
        return this.type;
    }

    public MsgEntity getPayload() {
        return this.payload;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OnlineMsgEntity)) {
            return false;
        }

        OnlineMsgEntity castOther = (OnlineMsgEntity)other;
        // && stops after the type check, so MsgEntity.equals runs only when the types already
        // match.
        return this.type.equals(castOther.type) && this.payload.equals(castOther.payload);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = hash * 31 + this.type.hashCode();
        hash = hash * 31 + this.payload.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "OnlineMsgEntity{"
                + "type="
                + this.type
                + ","
                + "payload="
                + this.payload
                + "}";
    }
}
