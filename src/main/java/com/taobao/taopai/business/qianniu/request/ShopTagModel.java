/*
 * Serializable result holding a boolean module flag and a status string.
 */
package com.taobao.taopai.business.qianniu.request;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class ShopTagModel implements Serializable {

    public boolean module;
    public String status;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
