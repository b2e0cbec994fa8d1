/*
 * Models the paged reply of recommended offers. Data wraps a list of OfferDesc entries and a total
 * count, and each OfferDesc is a flat record of public fields with no logic of its own. The outer
 * type only stores Data and returns it through the overridden getData, which gives null until
 * setData is called.
 */
package com.alibaba.wireless.video.manager.mtop;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class SVRecommendOfferListResponse extends BaseOutDo {
    private Data data;

    public static class Data implements IMTOPDataObject {
        public List<OfferDesc> list;
        public int totalNum;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
            Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        }
    }

    public static class OfferDesc {
        public boolean canIntelligentGenerate;
        public String mainPic;
        public String offerId;
        public String offerTitle;
        /**
         * Price and sales amount are kept as strings, so any arithmetic or sorting by value needs
         * the caller to parse them first.
         */
        public String price;
        public String saleAmount;
        public List<String> tagsUrl;
        public boolean zdzb;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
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
