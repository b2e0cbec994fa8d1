/*
 * Data payload for choosing a video template: a paged list of VideoTemplateModel entries under
 * template, and the user's membership status with an optional promotion under userInterest. Every
 * type here is a plain holder of public fields with no logic.
 */
package com.alibaba.wireless.videoclip.normalpublish.model.video;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ChooseVideoData implements IMTOPDataObject {

    public Template template;
    public Interest userInterest;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static class Template {
        /**
         * Paging info for list: the page number, the page size and the total count.
         */
        public Page page;
        public List<VideoTemplateModel> list;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    public static class Interest {
        public boolean vip;
        public long vipExpireAt;
        public boolean expire;
        public String buyServiceLink;

        /**
         * Null unless the payload sets it, so readers must check it before use.
         */
        public Promotion promotion;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    public static class Promotion {
        public String code;
        /**
         * total and rest are kept as strings, so callers must parse them before doing any
         * arithmetic.
         */
        public String total;
        public String rest;
        public boolean expire;
        public long start;
        public long end;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    public static class Page {
        public int pageNo;
        public int pageSize;
        public int totalNum;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

}
