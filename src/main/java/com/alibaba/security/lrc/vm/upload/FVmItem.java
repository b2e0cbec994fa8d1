/*
 * Serializable entry with an id, an int position array and a timestamp, exposed through plain
 * getters and setters. The setters store the given array reference as is, without copying it.
 */
package com.alibaba.security.lrc.vm.upload;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class FVmItem implements Serializable {
    public String fId;


    public int[] position;

    public long timestamp;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public int[] getPosition() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getfId() {
        return fId;
    }

    public void setPosition(int[] position) {
        this.position = position;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setfId(String fId) {
        this.fId = fId;
    }
}
