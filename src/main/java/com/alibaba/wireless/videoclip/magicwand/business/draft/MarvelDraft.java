/*
 * Data model for the timeline draft held in marvel.json, which DraftManager.queryDraft parses with
 * fastjson. The JSONField names map the JSON keys to the m-prefixed fields. @Keep keeps the
 * classes and fields under code shrinking, so reflection-based parsing still finds them. A draft
 * holds tracks, and each track holds clips.
 */
package com.alibaba.wireless.videoclip.magicwand.business.draft;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

import java.util.List;

/**
 * <pre>
 *     desc  : 时间轴草稿信息
 * </pre>
 */
@Keep
public class MarvelDraft {

    @JSONField(name = "id")
    public String mId;

    /** 轨道信息 */
    @JSONField(name = "tracks")
    public List<MarvelDraft.Track> mTrackList;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /** 一个草稿多条轨道,每个轨道包含多个片段 */
    @Keep
    public static class Track {
        @JSONField(name = "clips")
        public List<TrackClip> mTrackClipList;
        @JSONField(name = "type")
        public String mTrackType;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    /** 一个片段的具体信息 */
    @Keep
    public static class TrackClip {
        @JSONField(name = "clipType")
        public String mClipType;
        @JSONField(name = "id")
        public String mId;
        @JSONField(name = "materials")
        public List<String> mMaterialList;
        @JSONField(name = "resId")
        public String mResId;
        /**
         * The four *TimeUs values are parsed as longs and speed and volume as floats; fields
         * absent from the JSON keep the Java default of 0.
         */
        @JSONField(name = "sourceStartTimeUs")
        public long sourceStartTimeUs;
        @JSONField(name = "sourceStopTimeUs")
        public long sourceStopTimeUs;
        @JSONField(name = "speed")
        public float speed;
        @JSONField(name = "startTimeUs")
        public long startTimeUs;
        @JSONField(name = "stopTimeUs")
        public long stopTimeUs;
        @JSONField(name = "volume")
        public float volume;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
}
