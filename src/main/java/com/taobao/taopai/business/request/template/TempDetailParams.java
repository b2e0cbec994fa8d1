/*
 * Serializable parameters for the template detail request, holding only the template id tid given
 * to the constructor.
 */
package com.taobao.taopai.business.request.template;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class TempDetailParams implements Serializable {
    public String tid;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public TempDetailParams(String tid) {
        this.tid = tid;
    }
}
