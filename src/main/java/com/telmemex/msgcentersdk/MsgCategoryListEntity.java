/*
 * Wraps a category-list reply: a message, a success flag, an overall unread count as text and the
 * list of MsgCategoryEntity results. Equality, hashing and toString cover all four fields and
 * descend into each listed category.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;
import java.util.ArrayList;

public final class MsgCategoryListEntity implements Serializable {
    public String message;
    public boolean success;
    public String unreadNum;
    /**
     * Top-level categories; each may carry its own children.
     */
    public ArrayList<MsgCategoryEntity> result;

    public MsgCategoryListEntity() {
        this.success = false;
    }

    public MsgCategoryListEntity(
        String message,
        boolean success,
        String unreadNum,
        ArrayList<MsgCategoryEntity> result
    ) {
        this.message = message;
        this.success = success;
        this.unreadNum = unreadNum;
        this.result = result;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public String getUnreadNum() {
        return this.unreadNum;
    }

    public ArrayList<MsgCategoryEntity> getResult() {
        return this.result;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof MsgCategoryListEntity)) {
            return false;
        }
        MsgCategoryListEntity other = (MsgCategoryListEntity) obj;
        // Reference fields go through equals, so message, unreadNum and result must be non-null on
        // this side, and result lists must match element by element in order.
        return this.message.equals(other.message) && this.success == other.success && this.unreadNum.equals(other.unreadNum) && this.result.equals(other.result);
    }

    public int hashCode() {
        // Same 17/31 scheme as the element type. With message, unreadNum and result hashes all 0
        // and success true: 527*31 = 16337, plus 1 is 16338, times 31 is 506478, times 31 again
        // gives 15700818.
        return ((((((527 + this.message.hashCode()) * 31) + (this.success ? 1 : 0)) * 31) + this.unreadNum.hashCode()) * 31) + this.result.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "MsgCategoryListEntity{message=" + this.message + ",success=" + this.success + ",unreadNum=" + this.unreadNum + ",result=" + this.result + "}";
    }
}
