/*
 * Wraps the reply of the liked-music list; getData returns the data field as it is, possibly null.
 */
package com.taobao.taopai.business.music2.request.list;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MusicListLikeResponse extends BaseOutDo {

    public MusicListLikeModel data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public MusicListLikeModel getData() {
        return data;
    }
}
