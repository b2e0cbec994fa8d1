/*
 * Holds a content string together with its tid, as returned for a material request.
 */
package com.taobao.taopai.business.request.areffects;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class ArContentModel implements Serializable {
    public String tid;
    public String content;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
