/*
 * Payload for factory manager info. result carries a success flag, a message and a DataDTO that
 * describes a factory. DataDTO holds an OwnerDTO for the owner, a list of RecommendTagsDTO entries
 * and many scalar fields. Each nested class holds public fields only and has no methods.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FactoryManagerInfoResponseData implements IMTOPDataObject {

    public ResultDTO result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public static class ResultDTO {

        /**
         * Boxed, so it may be null, and unboxing a null throws NullPointerException.
         */
        public Boolean success;
        public DataDTO data;
        public String message;

        static {
            Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
        }

        public static class DataDTO {

            public OwnerDTO owner;
            /**
             * The counts and flags in this class are boxed Integer, so each is null when absent
             * and must be null-checked before unboxing or arithmetic.
             */
            public Integer isActive;
            public String memberId;
            public String factoryName;
            public Integer patentCnt;
            public String meetingPic;
            public String factoryEstablishDate;
            public Integer mainDeviceCnt;
            public String productionService;
            public String managerSystemVertify;
            public String meetingTitle;
            public String productQualityVerfity;
            public Integer factoryAcreage;
            public String location;
            /**
             * Long here, while QueryUserInfoResponseData carries its userId as a String.
             */
            public Long userId;
            /**
             * The wildcard element type means elements read back as plain Object and only null can
             * be added through this reference.
             */
            public List<?> recommendComments;
            public List<RecommendTagsDTO> recommendTags;

            static {
                Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
            }

            public static class OwnerDTO {

                public String avatar;
                public String name;
                /**
                 * score and count are Strings, not numbers, so parse them before comparing or
                 * summing.
                 */
                public String score;
                public String count;
                public List<String> tags;

                static {
                    Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
                }
            }

            public static class RecommendTagsDTO {

                public String name;
                public String value;
                /**
                 * Boxed Double, so it can be null.
                 */
                public Double score;

                static {
                    Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
                }
            }
        }
    }
}
