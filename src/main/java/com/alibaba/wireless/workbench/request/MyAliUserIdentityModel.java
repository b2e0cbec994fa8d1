/*
 * Holds two public strings, url and name, as an MTOP data object. Callers read and write them
 * directly, since there are no accessors.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MyAliUserIdentityModel implements IMTOPDataObject {
    public String url;
    public String name;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }
}
