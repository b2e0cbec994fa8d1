/*
 * Serializable wrapper around a single boolean result, with value equality and a matching hash.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;

public final class MsgCommonResponse implements Serializable {
    public boolean result;

    public MsgCommonResponse() {
        this.result = false;
    }

    public MsgCommonResponse(boolean result) {
        this.result = result;
    }

    public boolean getResult() {
        return this.result;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof MsgCommonResponse)) {
            return false;
        }
        return this.result == ((MsgCommonResponse) obj).result;
    }

    public int hashCode() {
        // 527 plus 1 for true or 0 for false, so true hashes to 528 and false to 527, and equal
        // objects hash alike.
        return 527 + (this.result ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "MsgCommonResponse{result=" + this.result + "}";
    }
}
