/*
 * Payload for factory video info. result carries a success flag and a message. It also carries a
 * FactoryVideoDataDTO of video timing and company fields, and an OpenInfoDTO of 30-day online
 * figures with warning text.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FactoryVideosResponseData implements IMTOPDataObject {

    public ResultDTO result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public static class ResultDTO {

        public Boolean success;
        public FactoryVideoDataDTO factoryVideoData;
        public OpenInfoDTO openInfo;
        public String message;

        static {
            Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
        }

        public static class FactoryVideoDataDTO {

            /**
             * Every field here is a String, including videoOnDays, so any numeric use needs
             * parsing.
             */
            public String videoTimeMM;
            public String videoTimeHH;
            public String companyName;
            public String buyerLevel;
            public String firstLevelName;
            public String videoOnDays;
            public String status;

            static {
                Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
            }
        }

        public static class OpenInfoDTO {

            /**
             * Each figure comes as a raw value paired with a matching Text string, for example
             * onlineHour30d with onlineHour30dText.
             */
            public String onlineHour30d;
            public String onlineHour30dText;
            /**
             * Primitive boolean, unlike the boxed flags elsewhere, so it is never null and reads
             * false when unset.
             */
            public boolean warnFlag;
            public String warnText;
            public String pic;
            public String onlineDay30d;
            public String video;
            public String onlineDay30dText;

            static {
                Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
            }
        }
    }
}
