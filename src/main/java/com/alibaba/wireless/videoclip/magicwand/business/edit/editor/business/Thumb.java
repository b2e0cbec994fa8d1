/*
 * Pairs a thumbnail bitmap with the start and end times, in microseconds, of the span it shows.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business;

import android.graphics.Bitmap;

import com.alibaba.wireless.depdog.Dog;

public class Thumb {
    public Bitmap mBitmap;
    public long mStartTimeUs;
    public long mEndTimeUs;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public Thumb(Bitmap bitmap, long startTimeUs, long endTimeUs) {
        mBitmap = bitmap;
        mStartTimeUs = startTimeUs;
        mEndTimeUs = endTimeUs;
    }

    /**
     * Copies the times but shares the same Bitmap object with the source.
     */
    public static Thumb copy(Thumb thumb) {
        return new Thumb(thumb.mBitmap, thumb.mStartTimeUs, thumb.mEndTimeUs);
    }

}
