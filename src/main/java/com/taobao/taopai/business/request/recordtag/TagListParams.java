/*
 * Empty serializable parameter object; the tag list request carries no fields of its own.
 */
package com.taobao.taopai.business.request.recordtag;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class TagListParams implements Serializable{

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
