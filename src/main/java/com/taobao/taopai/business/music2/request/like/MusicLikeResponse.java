/*
 * Wraps the reply shared by the like and unlike requests; getData returns the data field
 * unchanged, which may be null.
 */
package com.taobao.taopai.business.music2.request.like;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MusicLikeResponse extends BaseOutDo {

    public MusicLikeModel data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public MusicLikeModel getData() {
        return data;
    }
}
