/*
 * Shared identifiers for the session experiment: module and component names returned by
 * ISessionAB, and the group ids returned by the E1, E2, E3 and all-open groups.
 */
package com.alibaba.wireless.ut.session.abtest;

import com.alibaba.wireless.depdog.Dog;

public class TestABConstant {
    public static final String MODULE_NAME = "1206";
    public static final String COMPONENT_NAME = "AB_";
    public static final String E1_GROUP_ID = "140540";
    public static final String E2_GROUP_ID = "140539";
    public static final String E3_GROUP_ID = "140538";
    public static final String All_OPEN_GROUP_ID = "144582";

    static {
        Dog.watch(183, "com.alibaba.wireless:data_track");
    }
}
