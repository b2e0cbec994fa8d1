/*
 * Serializable result holding the array of GoodsDetail entries returned by the query.
 */
package com.taobao.taopai.business.request.share;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class GoodsDetailQueryResult implements Serializable {

    public GoodsDetail[] result;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
