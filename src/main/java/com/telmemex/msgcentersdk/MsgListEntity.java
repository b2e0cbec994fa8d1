/*
 * Carries the outcome of one message-list call: a message string, a success flag, whether more
 * messages remain, a firstQianniu flag and the list of MsgEntity items. It is a Serializable
 * holder with public fields. equals and hashCode cover all five fields in declared order and pass
 * the list to ArrayList, which calls MsgEntity.equals and hashCode on each item.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;
import java.util.ArrayList;

public final class MsgListEntity implements Serializable {
    /**
     *  API调用信息
     */
    public String message;

    /**
     *  API调用是否成功
     */
    public boolean success;

    /**
     *  是否还有更多消息
     */
    public boolean hasMore;

    /**
     *  是否为第一次进入千牛消息
     */
    public boolean firstQianniu;

    /**
     *  消息列表
     */
    public ArrayList<MsgEntity> messages;

    /**
     * Sets success to false and both hasMore and firstQianniu to true. message and messages stay
     * null, so they must be set before equals or hashCode.
     */
    public MsgListEntity() {
        this.success = false;
        this.hasMore = true;
        this.firstQianniu = true;
    }

    public MsgListEntity(
            String message, boolean success, boolean hasMore, boolean firstQianniu, ArrayList<MsgEntity> messages) {
        this.message = message;
        this.success = success;
        this.hasMore = hasMore;
        this.firstQianniu = firstQianniu;
        this.messages = messages;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    public boolean getFirstQianniu() {
        return this.firstQianniu;
    }

    /**
     * Returns the stored list itself, so adding to it or removing from it changes this entity.
     */
    public ArrayList<MsgEntity> getMessages() {
        return this.messages;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MsgListEntity)) {
            return false;
        }

        MsgListEntity castOther = (MsgListEntity)other;
        return this.message.equals(castOther.message)
                && this.success == castOther.success
                && this.hasMore == castOther.hasMore
                && this.firstQianniu == castOther.firstQianniu
                && this.messages.equals(castOther.messages);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = hash * 31 + this.message.hashCode();
        // Each boolean adds 1 for true and 0 for false; with message "a" the value is 17*31+97 =
        // 624, and then success true gives 624*31+1 = 19345.
        hash = hash * 31 + (this.success ? 1 : 0);
        hash = hash * 31 + (this.hasMore ? 1 : 0);
        hash = hash * 31 + (this.firstQianniu ? 1 : 0);
        hash = hash * 31 + this.messages.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "MsgListEntity{"
                + "message="
                + this.message
                + ","
                + "success="
                + this.success
                + ","
                + "hasMore="
                + this.hasMore
                + ","
                + "firstQianniu="
                + this.firstQianniu
                + ","
                + "messages="
                + this.messages
                + "}";
    }
}
