/*
 * Serializable holder of a templateID and a name, kept in Metadata1.faceInfo.
 */
package com.taobao.taopai.business.project;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class SimpleFaceInfo implements Serializable {
    public String templateID;
    public String name;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
