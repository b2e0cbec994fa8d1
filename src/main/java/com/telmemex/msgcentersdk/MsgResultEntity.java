/*
 * Wraps a list of MsgEntity items as a Serializable result and leaves equality and hashing to that
 * list.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;
import java.util.ArrayList;

public final class MsgResultEntity implements Serializable {
    /**
     *  消息列表
     */
    public ArrayList<MsgEntity> result;

    public MsgResultEntity() {}

    public MsgResultEntity(ArrayList<MsgEntity> result) {
        this.result = result;
    }

    public ArrayList<MsgEntity> getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MsgResultEntity)) {
            return false;
        }

        MsgResultEntity castOther = (MsgResultEntity)other;
        return this.result.equals(castOther.result);
    }

    @Override
    public int hashCode() {
        // With an empty result list, whose hash is 1, this returns 17*31+1 = 528; a null list
        // throws NullPointerException.
        int hash = 17;
        hash = hash * 31 + this.result.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "MsgResultEntity{" + "result=" + this.result + "}";
    }
}
