/*
 * Holds one mutable member id string; the static factory returns a fresh instance whose id is
 * still null.
 */
package com.alibaba.wireless.anchor.core.beans;

public class AnchorExtraPersistentData {
    private String memberId;

    public static AnchorExtraPersistentData create() {
        return new AnchorExtraPersistentData();
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
