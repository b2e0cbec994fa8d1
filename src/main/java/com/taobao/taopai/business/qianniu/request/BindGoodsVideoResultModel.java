/*
 * Serializable result type with no fields, so it carries no data beyond its class.
 */
package com.taobao.taopai.business.qianniu.request;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class BindGoodsVideoResultModel implements Serializable {

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
