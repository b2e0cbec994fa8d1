/*
 * Serializable pairing of a numeric category id with its display name; the fixed serialVersionUID
 * keeps serialized forms readable after compatible class changes.
 */
package com.taobao.taopai.business.request.paster;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MaterialType implements Serializable {
    private static final long serialVersionUID = -308112034374893892L;

    //type id
    public Long categoryId;
    //type name
    public String name;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

}
