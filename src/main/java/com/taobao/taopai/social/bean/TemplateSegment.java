/*
 * Holds one recorded template segment: its raw clip files, the merged video path, its duration and
 * its thumbnail.
 */
package com.taobao.taopai.social.bean;

import android.graphics.Bitmap;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.clip.TPVideoBean;
import com.taobao.taopai.utils.TPFileUtils;

import java.util.List;

public class TemplateSegment {
    // 分段合成好的视频cache路径
    public String videoMergePath;
    // 分段原始视频文件集合
    public List<TPVideoBean> segments;
    /**
     * 视频时长
     */
    public long duration;

    /**
     * 缩率图
     */
    public Bitmap thumbnail;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Deletes every raw clip file and then the merged file; the thumbnail and duration fields are
     * left untouched.
     */
    public void clear() {
        if (segments != null && !segments.isEmpty()) {
            for (TPVideoBean segment : segments) {
                TPFileUtils.deleteFile(segment.videoFile);
            }
        }
        TPFileUtils.deleteFile(videoMergePath);
    }
}
