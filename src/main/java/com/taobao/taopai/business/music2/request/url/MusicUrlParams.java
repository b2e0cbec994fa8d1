/*
 * Serializable request parameters made of a mid string and an int type, both set by the single
 * constructor.
 */
package com.taobao.taopai.business.music2.request.url;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MusicUrlParams implements Serializable {
    public String mid;
    /**
     * The initializer 0 never survives construction, because the only constructor always assigns
     * type.
     */
    public int type = 0;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public MusicUrlParams(String mid, int type) {
        this.mid = mid;
        this.type = type;
    }
}
