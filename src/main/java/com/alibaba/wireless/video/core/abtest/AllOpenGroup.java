package com.alibaba.wireless.video.core.abtest;

/**
 *  whatever this AB test public to all
 */
public class AllOpenGroup extends InteractiveAB {
    /**
     * Keeps both switches from InteractiveAB; only the group id differs from E1Group.
     */
    @Override
    public String getGroupId() {
        return TestABConstant.All_OPEN_GROUP_ID;
    }
}
