/*
 * Device-field holder filled by AnchorDeviceUtil; its package-private constructor limits creation
 * to this package.
 */
package com.alibaba.wireless.anchor.util;

public class DemandDeviceInfo {
    public String appKey;
    public String model;
    public String system;
    public String systemVersion;
    public String utdid;
    public String version;

    DemandDeviceInfo() {

    }
}
