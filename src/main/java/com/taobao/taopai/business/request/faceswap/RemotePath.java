/*
 * Single remote path string, nested as an object by the face swap request and result types.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class RemotePath implements Serializable {
    public String remotePath;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
