/*
 * Template detail as read from JSON: text fields, a nested VideoInfoBean and a list of
 * SegmentsInfoBean. Setters marked with JSONField convert string values, turning isFree into a
 * boolean and the segment timing fields into ints. findTags gathers tag strings and prefers the
 * video-level list over the per-segment tags.
 */
package com.taobao.taopai.business.request.template;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TempDetailModel implements Serializable {

    public String tid;
    public String name;
    public String logoUrl;
    public String designerNick;
    public String videoUrl;
    public String videoCover;
    public String downloadUrl;
    public VideoInfoBean videoInfo;
    public boolean free;
    public List<SegmentsInfoBean> segmentsInfo;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Only the exact string "1" sets free to true; "0", null or any other value sets it to false.
     */
    @JSONField
    public void setIsFree(String isFree) {
        free = "1".equals(isFree);
    }


    /**
     * Returns videoInfo.tags itself when it is present, even if it is empty, so changes to the
     * result change the model. Otherwise it builds a new list from the segment tags in order,
     * skipping null segments and null tags. For example, segments tagged a, null, b give [a, b].
     */
    public List<String> findTags() {
        if (videoInfo != null && videoInfo.tags != null) {
            return videoInfo.tags;
        }
        List<String> tags = new ArrayList<>();

        if (segmentsInfo == null) {
            // With no segment list, the result is an empty list rather than null.
            return tags;
        }

        for (SegmentsInfoBean infoBean : segmentsInfo) {
            if (infoBean == null || infoBean.tag == null) {
                continue;
            }
            tags.add(infoBean.tag);
        }
        return tags;
    }

    public static class VideoInfoBean implements Serializable {
        public String filter;
        public String bgaudio;
        public String durationSuggest;
        public String category;
        public String categoryId;
        public List<String> tags;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }

    public static class SegmentsInfoBean implements Serializable {
        public String name;
        public String cover;
        public int duration;
        public String desc;
        public int in;
        public int out;
        public String tag;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        /**
         * Integer.parseInt throws NumberFormatException on null, empty or non-integer text such as
         * "12.5", and the exception propagates out of this setter; setIn and setOut behave the
         * same way.
         */
        @JSONField
        public void setDuration(String duration) {
            this.duration = Integer.parseInt(duration);
        }

        @JSONField
        public void setIn(String in) {
            this.in = Integer.parseInt(in);
        }

        @JSONField
        public void setOut(String out) {
            this.out = Integer.parseInt(out);
        }
    }


}
