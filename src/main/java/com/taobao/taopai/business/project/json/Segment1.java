/*
 * One entry of Project1.videoList: a path relative to the project directory plus timing values
 * that addVideoSegment copies from a VideoTrack.
 */
package com.taobao.taopai.business.project.json;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class Segment1 implements Serializable {
    public int usage;
    public float startTime;
    public float duration;
    public float inPoint;
    public float outPoint;
    public String path;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
