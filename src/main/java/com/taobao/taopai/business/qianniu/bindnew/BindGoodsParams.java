/*
 * Serializable holder pairing an item id with a content id.
 */
package com.taobao.taopai.business.qianniu.bindnew;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class BindGoodsParams implements Serializable {
    public String itemId;
    public String contentId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
