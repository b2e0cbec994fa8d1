/*
 * Holds one page of liked music. model holds the tracks, pageNo and pageSize describe this page,
 * and maxPage and totalCount describe the whole list.
 */
package com.taobao.taopai.business.music2.request.list;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class MusicListLikeModel implements Serializable {
    public List<MusicInfo> model;
    public int maxPage;
    public int pageNo;
    public int pageSize;
    public int totalCount;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
