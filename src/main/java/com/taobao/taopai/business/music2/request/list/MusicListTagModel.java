/*
 * Holds one page of music for a tag. Unlike MusicListLikeModel, the tracks are in module, paging
 * uses currentPage and totalPage, and there is a success flag.
 */
package com.taobao.taopai.business.music2.request.list;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class MusicListTagModel implements Serializable {

    public boolean success;
    public List<MusicInfo> module;
    public int currentPage;
    public int pageSize;
    public int totalPage;
    public int totalCount;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
