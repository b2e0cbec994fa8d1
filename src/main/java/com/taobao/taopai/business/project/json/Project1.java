/*
 * Root object of project1.json, holding the video segments, root track, duration, canvas size and
 * metadata that ProjectBuilder1 fills in.
 */
package com.taobao.taopai.business.project.json;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.tixel.dom.Metadata;
import com.taobao.tixel.dom.v1.Track;

import java.io.Serializable;

public final class Project1 implements Serializable {
    @Nullable
    public Segment1[] videoList;
    public Track rootTrack;
    public float duration;
    public int width;
    public int height;
    @Nullable
    public Metadata metadata;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Adds a version property, always 1, to the serialized JSON. With no setter, a version read
     * from JSON is not stored.
     */
    @JSONField(ordinal = 1)
    public int getVersion() {
        return VERSION;
    }

    public final static int VERSION = 1;
}
