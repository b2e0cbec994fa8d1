/*
 * Group E1 of the AB test, identified by TestABConstant.E1_GROUP_ID.
 */
package com.alibaba.wireless.video.core.abtest;

/**
 *  E1 NO.
 */
public class E1Group extends InteractiveAB {
    @Override
    public String getGroupId() {
        return TestABConstant.E1_GROUP_ID;
    }
}
