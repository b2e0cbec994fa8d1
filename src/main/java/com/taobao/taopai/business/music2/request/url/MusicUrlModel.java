/*
 * Serializable holder for a url string and a lyric string, with no behavior of its own.
 */
package com.taobao.taopai.business.music2.request.url;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MusicUrlModel implements Serializable{
    public String url;
    public String lyric;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
