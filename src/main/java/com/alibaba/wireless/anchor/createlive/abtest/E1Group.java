/*
 * Experiment group whose id is StartLiveABConstant.E1_GROUP_ID; component and module names come
 * from ISessionAB.
 */
package com.alibaba.wireless.anchor.createlive.abtest;

/**
 * 试验组
 */
public class E1Group extends ISessionAB {

    @Override
    public String getGroupId() {
        return StartLiveABConstant.E1_GROUP_ID;
    }

}
