/*
 * A session experiment group that differs from ISessionAB only by returning the E2 group id.
 */
package com.alibaba.wireless.ut.session.abtest;

import com.alibaba.wireless.depdog.Dog;

public class E2Group extends ISessionAB {

    static {
        Dog.watch(183, "com.alibaba.wireless:data_track");
    }

    @Override
    public String getGroupId() {
        return TestABConstant.E2_GROUP_ID;
    }
}
