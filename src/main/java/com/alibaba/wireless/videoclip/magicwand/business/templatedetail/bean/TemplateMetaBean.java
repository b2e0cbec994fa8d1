/*
 * Maps template metadata JSON into nested beans with fastjson: top-level id, name, version,
 * description and type, an attach-info block, and a tag block of selectors and items. Each item
 * carries a target and a SubVideoBean read from its own "attachInfo" key. Every class here is
 * marked @Keep, which keeps its name and fields intact under code shrinking, as fastjson's
 * reflective field mapping needs. The nested classes are static, so each can be built without an
 * outer instance.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

@Keep
public class TemplateMetaBean implements Serializable {

    @JSONField(name = "id")
    public long mId;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "version")
    public String mVersion;

    /**
     * The guide URL held here is what TemplateDetailBean.getGuideUrl returns.
     */
    @JSONField(name = "attachInfo")
    public AttachInfo mAttachInfo;

    @JSONField(name = "desc")
    public String mDesc;

    @JSONField(name = "tag")
    public Tag mTag;

    @JSONField(name = "type")
    public String mType;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Keep
    public static class AttachInfo implements Serializable {
        @JSONField(name = "music_ids")
        public List<String> mMusicIdList;
        @JSONField(name = "guideVideoUrl")
        public String       mGuideVideoUrl;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    /**
     * Holds the raw string entries of the videos, fonts, filters and musics that a template
     * depends on, one list per category.
     */
    @Keep
    public static class Dependencies implements Serializable {
        @JSONField(name = "videos")
        public List<String> mVideos;

        @JSONField(name = "fonts")
        public List<String> mFonts;

        @JSONField(name = "filters")
        public List<String> mFilters;

        @JSONField(name = "musics")
        public List<String> mMusics;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    @Keep
    public static class Target implements Serializable {

        /**
         * The JSON key "target" maps to an id string here, while in Item the same key holds this
         * whole object.
         */
        @JSONField(name = "target")
        public String mTargetId;

        @JSONField(name = "targetType")
        public String mTargetType;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    @Keep
    public static class Item implements Serializable {

        @JSONField(name = "id")
        public int mItemId;

        @JSONField(name = "type")
        public String mItemType;

        @JSONField(name = "target")
        public Target mTarget;

        /**
         * The item's "attachInfo" object is parsed as a SubVideoBean, so its duration, cover,
         * mute, ratio, guide, desc and effect keys fill the slot's template-side fields; the
         * slot's runtime fields stay unset.
         */
        @JSONField(name = "attachInfo" )
        public SubVideoBean mSubVideo;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    @Keep
    public static class Selectors implements Serializable {
        @JSONField(name = "mediasPlaceHolders")
        public MediasPlaceHolders mMediasPlaceHolders;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
    @Keep
    public static class MediasPlaceHolders implements Serializable {

        @JSONField(name = "desc")
        public String mDesc;

        public List<Integer> mTagsList;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    @Keep
    public static class Tag implements Serializable {

        @JSONField(name = "selectors")
        public Selectors mSelectors;

        /**
         * Items keep the order of the JSON array.
         */
        @JSONField(name = "items")
        public List<Item> mItemList;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
}
