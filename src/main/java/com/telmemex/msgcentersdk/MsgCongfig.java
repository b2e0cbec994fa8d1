/*
 * Serializable holder for one long offline time, defaulting to 0, with value equality, hashing and
 * a string form.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;

public final class MsgCongfig implements Serializable {
    public long offlineTime;

    public MsgCongfig() {
        this.offlineTime = 0;
    }

    public MsgCongfig(long offlineTime) {
        this.offlineTime = offlineTime;
    }

    public long getOfflineTime() {
        return this.offlineTime;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof MsgCongfig)) {
            return false;
        }
        return this.offlineTime == ((MsgCongfig) obj).offlineTime;
    }

    public int hashCode() {
        long offlineTime = this.offlineTime;
        // Folds the 64-bit value into 32 bits by xoring its high half into its low half:
        // offlineTime 5 gives 527 + 5 = 532, and 1L << 32 gives 527 + 1 = 528.
        return 527 + ((int) (offlineTime ^ (offlineTime >>> 32)));
    }

    @Override // java.lang.Object
    public String toString() {
        return "MsgCongfig{offlineTime=" + this.offlineTime + "}";
    }
}
