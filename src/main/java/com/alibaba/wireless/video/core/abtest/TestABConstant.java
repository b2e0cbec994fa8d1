/*
 * Module, component and group ids that the AB test groups return from getModule, getComponent and
 * getGroupId.
 */
package com.alibaba.wireless.video.core.abtest;

public class TestABConstant {
    public static final String COMPONENT_NAME = "AB_";
    public static final String MODULE_NAME = "1812";
    public static final String E1_GROUP_ID  = "155990";
    public static final String All_OPEN_GROUP_ID  = "155991";
}
