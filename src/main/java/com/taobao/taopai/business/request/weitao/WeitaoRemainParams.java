/*
 * Request parameters for the remaining-weitao query, carrying the caller's identity and count
 * strings as given.
 */
package com.taobao.taopai.business.request.weitao;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class WeitaoRemainParams implements Serializable {
    /**
     * 业务方自己的参数
     */
    public String identity;
    /**
     * 业务方自己的参数
     */
    public String weitaoCount;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * The count comes first, reversing the field order.
     */
    public WeitaoRemainParams(String weitaoCount,String identity){
        this.weitaoCount=weitaoCount;
        this.identity=identity;
    }
}
