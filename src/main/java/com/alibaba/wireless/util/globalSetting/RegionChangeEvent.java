/*
 * Carries one region code, set at construction and read back through getRegionCode.
 */
package com.alibaba.wireless.util.globalSetting;

/**
 * 地区变更事件
 */
public class RegionChangeEvent {
    String regionCode;
    public RegionChangeEvent(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode() {
        return regionCode;
    }
}
