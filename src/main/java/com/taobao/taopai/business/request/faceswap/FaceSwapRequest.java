/*
 * Face swap request pairing a template video id with the remote location of the preview image,
 * wrapped in RemotePath.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class FaceSwapRequest implements Serializable {
    /**
     * 模板视频的ID
     */
    public String videoId;

    /**
     * 预览图的远程地址
     */
    public RemotePath image;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
