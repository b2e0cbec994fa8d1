/*
 * Carries the arguments of the music category request: a channel code and a client version that
 * defaults to 1.
 */
package com.taobao.taopai.business.music2.request.category;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 音乐分类接口参数
 */

public class MusicCategoryParams implements Serializable {
    public int channelCode;
    public int clientVersion = 1;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
