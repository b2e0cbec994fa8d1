/*
 * Describes one entry of the crop strip: its VideoCropType and, for thumbnail entries, the frame
 * bitmap.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videoedit.bean;

import android.graphics.Bitmap;

import com.alibaba.wireless.depdog.Dog;

/**
 * 视频裁剪所需的Bean
 *
 */

public class VideoCropBean {

    public Bitmap mBitmap;

    @VideoCropType
    public int mCropType = VideoCropType.TYPE_NONE;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * mBitmap stays null, so only the type is set.
     */
    public VideoCropBean(@VideoCropType int type) {
        mCropType = type;
    }

    public VideoCropBean(Bitmap thumbnail) {
        mCropType = VideoCropType.TYPE_THUMBNAIL;
        mBitmap = thumbnail;
    }
}
