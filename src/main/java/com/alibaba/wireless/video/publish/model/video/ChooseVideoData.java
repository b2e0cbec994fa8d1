/*
 * Response payload for the template chooser. userInterest holds membership and expiry flags, a
 * buy-service link and a promotion. template holds one page of VideoTemplateModel with its paging
 * counters. The nested types are plain public-field holders: ChooseVideoDomainModel reads them,
 * and its mergePage changes template in place.
 */
package com.alibaba.wireless.video.publish.model.video;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ChooseVideoData implements IMTOPDataObject {

    public Interest userInterest;
    /**
     * After mergePage, template.list holds every template loaded so far and template.page holds
     * the newest page's counters.
     */
    public Template template;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }

    /**
     * Plain holder: total and rest are strings, start and end are longs.
     */
    public static class Promotion {
        public String total;
        public String rest;
        public boolean expire;
        public String code;
        public long start;
        public long end;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }

    public static class Interest {
        public boolean expire;
        public boolean vip;
        public long vipExpireAt;

        public String buyServiceLink;
        public Promotion promotion;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }


    public static class Template {
        public Page page;
        public List<VideoTemplateModel> list;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }

    /**
     * Counters are copied whole from the newest page during a merge.
     */
    public static class Page {
        public int pageNo;
        public int pageSize;
        public int totalNum;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }

}
