/*
 * Face swap output holding the remote locations of the produced image and video.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class FaceSwapResult implements Serializable {
    public RemotePath image;
    public RemotePath video;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
