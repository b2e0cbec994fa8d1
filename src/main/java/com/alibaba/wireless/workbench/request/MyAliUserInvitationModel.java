/*
 * Holds a single public int, count, as an MTOP data object. It reads as 0 until it is assigned.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MyAliUserInvitationModel implements IMTOPDataObject {
    public int count;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }
}
