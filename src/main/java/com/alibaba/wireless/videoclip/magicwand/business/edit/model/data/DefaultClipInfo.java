/*
 * A clip for the default tracks. It adds to BaseClip's track span a resource id, the offset into
 * the source media where its content starts, a volume (default 100), a playback speed (default 1)
 * and an optional transition.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.data;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.transfer.TransferData;

/**
 * 默认片段信息
 *
 */
public class DefaultClipInfo extends BaseClip {
    private String resId;
    /**
     * Position within the source file, kept apart from the track position in BaseClip: a clip
     * placed at track time 0 may start 3,000,000 µs into its source.
     */
    private long sourceStartTimeUs;
    // 音量
    private int mVolume = 100;
    // 素材变速
    private float mSpeed = 1f;
    // 转场动画
    private TransferData mTransition;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DefaultClipInfo(int clipType) {
        super(clipType);
    }

    /**
     * 资源ID
     */
    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    /**
     * 获取原始素材在素材文件中起始时间，单位为微秒
     */
    public long getSourceStartTimeUs() {
        return sourceStartTimeUs;
    }

    public void setSourceStartTimeUs(long sourceStartTimeUs) {
        this.sourceStartTimeUs = sourceStartTimeUs;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int volume) {
        this.mVolume = volume;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        this.mSpeed = speed;
    }

    public TransferData getTransition() {
        return mTransition;
    }

    public void setTransition(TransferData transition) {
        this.mTransition = transition;
    }

    public boolean hasOverlayTransition() {
        // The literal comes first, so a null mMode gives false instead of throwing; a missing
        // transition or any other mode also gives false.
        return mTransition != null && "overlay".equals(mTransition.mMode);
    }
}
