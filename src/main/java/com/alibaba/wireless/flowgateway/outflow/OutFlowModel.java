package com.alibaba.wireless.flowgateway.outflow;

/**
 * Another app the user may be sent to: its URI scheme and name.
 */
public class OutFlowModel {
    public String scheme;
    public String appName;
}
