/*
 * Describes one message-list request: a message id and timestamp to page from, a filter, a parent
 * group id, a direction, a page size, a channel and a qnmsgId. The no-argument constructor
 * supplies request defaults, and the full constructor stores whatever it is given. equals compares
 * the primitive and enum fields with == and only qnmsgId with equals. hashCode mixes the same
 * fields in the same order.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;

public final class MsgListParams implements Serializable {
    /**
     *  消息id
     */
    public long msgId;

    /**
     *  消息时间偏移量
     */
    public long msgTimestamp;

    /**
     *  消息过滤条件
     */
    public MsgFilterType msgFilterType;

    /**
     *  消息分组父id
     */
    public long cateId = 0;

    /**
     *  获取消息方向
     */
    public MsgDirection direction;

    /**
     *  获取消息个数
     */
    public int size;

    /**
     *  接口显示消息渠道
     */
    public MsgChannel channel;

    /**
     *  千牛消息唯一id
     */
    public String qnmsgId;

    /**
     * Defaults are ids and timestamp 0, filter ALL, cateId 0, direction HISTORY, size 20 and
     * channel SELLER1688PC. qnmsgId is left null, and equals and hashCode both dereference it, so
     * give it a value before comparing or hashing.
     */
    public MsgListParams() {
        this.msgId  = 0;
        this.msgTimestamp  = 0;
        this.msgFilterType  = MsgFilterType.ALL;
        this.cateId  = 0;
        this.direction  = MsgDirection.HISTORY;
        this.size  = 20;
        this.channel  = MsgChannel.SELLER1688PC;
    }

    /**
     * The cateId field initializer runs first, and this body then overwrites it. Values are stored
     * unchecked, so a null enum passed here makes hashCode throw later.
     */
    public MsgListParams(
            long msgId, long msgTimestamp, MsgFilterType msgFilterType, long cateId, MsgDirection direction, int size, MsgChannel channel, String qnmsgId) {
        this.msgId = msgId;
        this.msgTimestamp = msgTimestamp;
        this.msgFilterType = msgFilterType;
        this.cateId = cateId;
        this.direction = direction;
        this.size = size;
        this.channel = channel;
        this.qnmsgId = qnmsgId;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public long getMsgTimestamp() {
        return this.msgTimestamp;
    }

    public MsgFilterType getMsgFilterType() {
        return this.msgFilterType;
    }

    public long getCateId() {
        return this.cateId;
    }

    public MsgDirection getDirection() {
        return this.direction;
    }

    public int getSize() {
        return this.size;
    }

    public MsgChannel getChannel() {
        return this.channel;
    }

    public String getQnmsgId() {
        return this.qnmsgId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MsgListParams)) {
            return false;
        }

        MsgListParams castOther = (MsgListParams)other;
        // Enum fields can use == because each constant is a single instance. A null qnmsgId on
        // this side throws NullPointerException.
        return this.msgId == castOther.msgId
                && this.msgTimestamp == castOther.msgTimestamp
                && this.msgFilterType == castOther.msgFilterType
                && this.cateId == castOther.cateId
                && this.direction == castOther.direction
                && this.size == castOther.size
                && this.channel == castOther.channel
                && this.qnmsgId.equals(castOther.qnmsgId);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // Folds the 64-bit value into an int by XOR-ing its high half into its low half, the same
        // result Long.hashCode gives; for msgId 2^32 the halves are 1 and 0, so it contributes 1.
        hash = hash * 31 + (int) (this.msgId ^ (this.msgId >>> 32));
        hash = hash * 31 + (int) (this.msgTimestamp ^ (this.msgTimestamp >>> 32));
        // Enum hashCode is identity-based, so these contributions stay consistent within one
        // process but can differ between runs.
        hash = hash * 31 + this.msgFilterType.hashCode();
        hash = hash * 31 + (int) (this.cateId ^ (this.cateId >>> 32));
        hash = hash * 31 + this.direction.hashCode();
        hash = hash * 31 + this.size;
        hash = hash * 31 + this.channel.hashCode();
        hash = hash * 31 + this.qnmsgId.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "MsgListParams{"
                + "msgId="
                + this.msgId
                + ","
                + "msgTimestamp="
                + this.msgTimestamp
                + ","
                + "msgFilterType="
                + this.msgFilterType
                + ","
                + "cateId="
                + this.cateId
                + ","
                + "direction="
                + this.direction
                + ","
                + "size="
                + this.size
                + ","
                + "channel="
                + this.channel
                + ","
                + "qnmsgId="
                + this.qnmsgId
                + "}";
    }
}
