/*
 * Serializable parameters for a tag request, set once through the constructor with a business type
 * and an item id.
 */
package com.taobao.taopai.business.request.tag;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * @Description requestParams
 */
public class TagRequestParams implements Serializable {
    public String bizType;
    public String itemId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public TagRequestParams(String bizType, String itemId) {
        this.bizType = bizType;
        this.itemId = itemId;
    }
}
