/*
 * A session experiment group that differs from ISessionAB only by returning the all-open group id.
 */
package com.alibaba.wireless.ut.session.abtest;

import com.alibaba.wireless.depdog.Dog;

public class AllOpenGroup extends ISessionAB {

    static {
        Dog.watch(183, "com.alibaba.wireless:data_track");
    }

    @Override
    public String getGroupId() {
        return TestABConstant.All_OPEN_GROUP_ID;
    }
}
