/*
 * Holds the result of a like or unlike request, reduced to the single boolean in result.
 */
package com.taobao.taopai.business.music2.request.like;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MusicLikeModel implements Serializable {

    public boolean result;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
