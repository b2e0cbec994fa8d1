/*
 * Experiment group whose id is StartLiveABConstant.E2_GROUP_ID; component and module names come
 * from ISessionAB.
 */
package com.alibaba.wireless.anchor.createlive.abtest;

/**
 * 试验组
 */
public class E2Group extends ISessionAB {

    @Override
    public String getGroupId() {
        return StartLiveABConstant.E2_GROUP_ID;
    }

}
