/*
 * Request for one material's content by id; materialVersion stays 1 unless a caller changes the
 * public field after construction.
 */
package com.taobao.taopai.business.request.areffects;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class ArContentRequestParams implements Serializable {

    public String id;                  // 素材id
    public int materialVersion = 1;    // 版本号

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public ArContentRequestParams(String id) {
        this.id = id;
    }
}
