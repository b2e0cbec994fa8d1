/*
 * Serializable record of a tag and mainCateId with int start and end times; Metadata1 keeps a list
 * of these.
 */
package com.taobao.taopai.business.project;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class VideoTagInfo implements Serializable {
    public int startTime;
    public int endTime;
    public String tag;
    public String mainCateId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
