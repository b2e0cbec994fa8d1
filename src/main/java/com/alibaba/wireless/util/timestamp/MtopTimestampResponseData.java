/*
 * Payload of the timestamp answer, which holds the server time t in milliseconds.
 */
package com.alibaba.wireless.util.timestamp;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTimestampResponseData implements IMTOPDataObject {

    /** Server time in milliseconds. */
    private long t;

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
