/*
 * Describes one media slot of a template. The fastjson-mapped fields are read from template JSON
 * under the given keys, while the unannotated fields hold runtime state for the slot, such as the
 * picked file, start times and target. Duration and selected path are exposed through
 * IVideoSummary, so selection code can handle a slot like any other video summary.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.selectstatus.IVideoSummary;

import java.io.Serializable;

@Keep
public class SubVideoBean implements IVideoSummary, Serializable {
    @JSONField(name = "duration")
    public  long   mDurationMs;          // 所选视频的时长
    @JSONField(name = "coverUrl")
    public  String mCoverUrl;            // 封面url
    @JSONField(name = "mute")
    public  boolean mIsMute;             // 是否静音

    @JSONField(name = "ratio")
    public  String[] mRatioList;         //要求的宽高比，如：["9:16","3:4","1:1","4:3"]

    @JSONField(name = "guideVideoUrl")
    public  String mGuideVideoUrl;       // 指导说明
    @JSONField(name = "desc")
    public  String mDesc;                // 描述
    @JSONField(name = "effectVideoUrl")
    public  String mEffectVideoUrl;      // 视频效果Url


    public  int     mIndex;              // 序号
    public  boolean mIsFromRecord;       // 是否来自录制
    public  int     mMediaType = 0;      // 媒体类型
    public  String  mSelectPath;         // 所选视频或图片的路径
    public  long    mStartTimeMs;        // 起始时间
    public  long    mSubVideoStartTimeMs;// 子视频起始时间
    public  int     mRatio;              // 宽高比
    public  String  mCoverPath;          // 封面路径
    public  String  mItemType;           // 类型 mediasPlaceFixed--固定资源
    public  String  mTargetId;           // 目标id
    public  String  mTargetType;         // 目标类型

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * True only when mItemType is exactly "mediasPlaceFixed"; TextUtils.equals treats a null type
     * as not matching, so a slot with no type is never fixed.
     */
    public boolean isFixItem() {
        return TextUtils.equals("mediasPlaceFixed", mItemType);
    }

    @Override
    public long getDuration() {
        return mDurationMs;
    }

    @Override
    public String getFilePath() {
        return mSelectPath;
    }
}
