/*
 * Carries an updated digNum count to subscribers of live extra info.
 */
package com.alibaba.wireless.anchor.event;

public class LiveExtraInfoUpdateEvent {
    public LiveExtraInfoUpdateEvent(int digNum) {
        this.digNum = digNum;
    }

    public int digNum;
}
