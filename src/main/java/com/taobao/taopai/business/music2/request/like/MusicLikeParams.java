/*
 * Holds the arguments of the like and unlike requests: the music id and an integer type, both set
 * by the only constructor.
 */
package com.taobao.taopai.business.music2.request.like;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MusicLikeParams implements Serializable {
    public String musicId;
    public int type = 0;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public MusicLikeParams(String musicId, int type) {
        this.musicId = musicId;
        this.type = type;
    }
}
