/*
 * Holds the paging arguments for the liked-music list. pageSize defaults to 20 and clientVersion
 * to 1, while pageNo and channelCode start at 0.
 */
package com.taobao.taopai.business.music2.request.list;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MusicListLikeParams implements Serializable {
    public int channelCode;
    public int pageNo;
    public int clientVersion = 1;
    public int pageSize = 20;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
