/*
 * Serializable tag entry holding the tag text and its description.
 */
package com.taobao.taopai.business.request.recordtag;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class TagInfo implements Serializable{
    public String tag;
    public String desc;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
