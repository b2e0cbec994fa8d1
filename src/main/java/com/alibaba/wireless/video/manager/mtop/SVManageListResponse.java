/*
 * Models the paged reply of the short-video manage list. Data holds a list of OfferDesc entries
 * and a total count. Each OfferDesc has three checks that sort its numeric shortVideoState into
 * success, processing or fail.
 */
package com.alibaba.wireless.video.manager.mtop;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class SVManageListResponse extends BaseOutDo {
    private Data data;

    public static class Data implements IMTOPDataObject {
        public List<OfferDesc> list;
        /**
         * Set independently of list, and nothing here keeps it equal to list.size().
         */
        public int totalNum;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
            Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        }
    }

    public static class OfferDesc {
        public String coverImg;
        public String duration;
        public String nativeUrl;
        public String shareTemplate;
        public String shareTitle;
        public String shareUrl;
        public long shortVideoId;
        public int shortVideoState;
        public String shortVideoStateTitle;
        public String sourceTypeCode;
        public String sourceTypeTitle;
        public String time;
        public String title;
        public String userId;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        /**
         * The three checks never overlap: states 3 and 7 count as success, 2 as processing, and 4
         * and 13 as fail. Any other value, including the default 0, makes all three return false,
         * so callers need a fallback branch.
         */
        public boolean success() {
            return this.shortVideoState == 3 || this.shortVideoState == 7;
        }

        public boolean processing() {
            return this.shortVideoState == 2;
        }

        public boolean fail() {
            return this.shortVideoState == 4 || this.shortVideoState == 13;
        }
    }

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
