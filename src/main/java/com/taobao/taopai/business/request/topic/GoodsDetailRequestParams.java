/*
 * Parameters for the goods detail call, storing the constructor's id as itemNumId.
 */
package com.taobao.taopai.business.request.topic;

import com.alibaba.wireless.depdog.Dog;

public class GoodsDetailRequestParams {
    public String itemNumId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public GoodsDetailRequestParams(String id) {
        this.itemNumId = id;
    }
}
