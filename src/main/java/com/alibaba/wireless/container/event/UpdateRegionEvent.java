/*
 * Carries one region code string, set at construction and read back through getRegionCode.
 */
package com.alibaba.wireless.container.event;

public class UpdateRegionEvent {

    private String regionCode;

    public UpdateRegionEvent(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode() {
        return regionCode;
    }
}
