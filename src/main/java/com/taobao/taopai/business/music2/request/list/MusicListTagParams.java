/*
 * Holds the paging arguments for a tag's music list, the same as MusicListLikeParams plus a type.
 * pageSize defaults to 20 and clientVersion to 1.
 */
package com.taobao.taopai.business.music2.request.list;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MusicListTagParams implements Serializable {
    public int channelCode;
    public int pageNo;
    public int type;
    public int clientVersion = 1;
    public int pageSize = 20;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
