/*
 * Metadata attached to a Track. It holds a cover URL and name, a directory and draft JSON path,
 * and media facts: duration, frame rate, size, reference and latest in and out points, file size,
 * bit rate, frame count and audio info.
 */
package com.taobao.taopai.business.project.json;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.tixel.dom.Metadata;
import com.taobao.tixel.dom.v1.Track;

import java.io.File;

public class TrackMetadata1 implements Metadata<Track> {

    public String coverURL;

    public String name;
    /**
     * dir is left out when serializing, so after a round trip through JSON it is null and only
     * dirPath remains.
     */
    @JSONField(serialize = false)
    public File dir;

    public String dirPath;
    public String tid;
    public String draftJson;//草稿json文件的路径

    /**
     * 视频时长
     */
    public float duration;
    /**
     * 视频原始参考帧率
     */
    public float frameRate;
    /**
     * 视频原始分辨率
     */
    public int width;
    public int height;
    public float scrolls;
    /**
     * 视频原始参考时长
     */
    public float refInPoint;
    public float refOutPoint;
    /**
     * 最新设置的入点
     */
    public float in;
    /**
     * 最新设置的出点
     */
    public float out;

    public long fileSize;// 视频文件体积
    public long bitRate;
    public int index;
    public int rawIndex;

    public long totalFrame;//原始的总帧数

    public float sampleRate;//音频采样率

    public int audioType;

    //音频类型
    public int audioTypeId = 0;

    public boolean clipped;

    /**
     * Starts at -1 rather than the int default of 0.
     */
    public int position = -1;
    public String moduleName;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }
}
