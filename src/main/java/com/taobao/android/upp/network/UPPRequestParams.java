/*
 * Request data for the mtop.taobao.upp.plan.get API, version 1.0; UppMTopRequest passes it to
 * RemoteBusiness.build and reads requestType and publishId from it for tracking.
 */
package com.taobao.android.upp.network;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class UPPRequestParams implements Serializable, IMTOPDataObject {
    public String API_NAME = "mtop.taobao.upp.plan.get";
    public String VERSION = "1.0";
    public String requestType;
    //方案id
    public String publishId;
    public String planIds;
    //设备id
    public String utdId;
    public String userId;

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }
}
