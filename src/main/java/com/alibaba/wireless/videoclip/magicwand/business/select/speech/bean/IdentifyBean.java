/*
 * Tracks one audio piece of a video through the speech identify steps. It holds the origin video
 * path, the extracted audio path and the duration, set by chainable setters, plus result strings
 * for the upload, submit and identify stages.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.bean;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import java.util.Objects;

public class IdentifyBean {
    public String mOriginVideoPath;
    public String mAudioAacPath;
    public long mDuration;

    public String mUploadResult;
    public String mSubmitResult;
    public String mIdentifyResult;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public IdentifyBean setOriginVideoPath(String originVideoPath) {
        mOriginVideoPath = originVideoPath;
        return this;
    }

    public IdentifyBean setAudioPath(String audioAacPath) {
        mAudioAacPath = audioAacPath;
        return this;
    }

    public IdentifyBean setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IdentifyBean)) {
            return false;
        }
        IdentifyBean object = (IdentifyBean) obj;
        // Compares only the two paths and the duration; the stage results are ignored. An empty or
        // null path makes a distinct instance unequal even to an identical copy, though the same
        // instance still matches through the identity check.
        return !TextUtils.isEmpty(mOriginVideoPath) && mOriginVideoPath.equals(object.mOriginVideoPath)
                && !TextUtils.isEmpty(mAudioAacPath) && mAudioAacPath.equals(object.mAudioAacPath)
                && mDuration == object.mDuration;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal beans hash alike.
        return Objects.hash(mOriginVideoPath, mAudioAacPath, mDuration);
    }
}
