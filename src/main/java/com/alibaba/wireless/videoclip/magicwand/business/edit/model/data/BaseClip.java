/*
 * Holds the data every track clip shares: a fixed clip type, an id, a name within the project, a
 * source path, the span the clip covers on the track in microseconds, and dirty and selected
 * flags. Subclasses add fields for their own type. No setter here checks its value.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.data;

import com.alibaba.wireless.depdog.Dog;

public abstract class BaseClip {
    // 轨道类型
    private int mClipType;
    // 素材ID
    private String mClipId;
    // 素材名（相对工程文件）
    private String mClipName;
    // 原始素材文件路径
    private String mPath;
    // 在轨道上展示的时间区域，时间单位为微秒
    private long mStartTimeUs;
    /**
     * Set independently of mStartTimeUs; nothing keeps it at or after the start.
     */
    private long mEndTimeUs;
    // 数据是否发生了变化，markDirty方法中设置为true，clean方法中设置为false
    private boolean mDirty;
    // clip片段在轨道中是否被选中
    private boolean mSelected;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The type can only be set here, since there is no setter for it.
     */
    protected BaseClip(int clipType) {
        mClipType = clipType;
    }

    /**
     * 获取素材ID
     */
    public String getClipId() {
        return mClipId;
    }

    public void setClipId(String clipId) {
        this.mClipId = clipId;
    }

    /**
     * 获取素材文件在工程文件内的名称
     */
    public String getClipName() {
        return mClipName;
    }

    public void setClipName(String clipName) {
        this.mClipName = clipName;
    }

    public int getClipType() {
        return mClipType;
    }

    public long getStartTimeUs() {
        return mStartTimeUs;
    }

    public void setStartTimeUs(long startTimeUs) {
        this.mStartTimeUs = startTimeUs;
    }

    public long getEndTimeUs() {
        return mEndTimeUs;
    }

    public void setEndTimeUs(long endTimeUs) {
        this.mEndTimeUs = endTimeUs;
    }

    /**
     * 获取在轨道中的显示时长，单位为微秒
     */
    public long getDurationUs() {
        // Worked out on each call: a start of 1,000,000 and an end of 3,500,000 give 2,500,000 µs
        // (2.5 s). The result is negative if the end comes before the start.
        return mEndTimeUs - mStartTimeUs;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public void markDirty() {
        this.mDirty = true;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public void clean() {
        this.mDirty = false;
    }

}
