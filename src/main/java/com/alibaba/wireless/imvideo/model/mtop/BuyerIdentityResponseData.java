/*
 * Nested payload for a buyer identity lookup. result holds a success flag, a message and a
 * BuyerInfoDTO. BuyerInfoDTO carries display strings and a list of title/value KeysDTO pairs. The
 * nested classes hold public fields only and have no methods.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class BuyerIdentityResponseData implements IMTOPDataObject {

    public ResultDTO result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public static class ResultDTO {

        /**
         * Boxed Boolean, so it is null when no value was set, and unboxing a null throws
         * NullPointerException.
         */
        public Boolean success;
        public BuyerInfoDTO buyerInfo;
        public String message;

        static {
            Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
        }

        public static class BuyerInfoDTO {

            public String loginId;
            public String avatar;
            public String lelvelPic;
            public String buyerLevel;
            /**
             * Can be null or empty, so check it before iterating.
             */
            public List<KeysDTO> keys;

            static {
                Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
            }

            public static class KeysDTO {

                public String title;
                /**
                 * Typed as Object, so callers must check the runtime type before casting or using
                 * it.
                 */
                public Object value;

                static {
                    Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
                }
            }
        }
    }
}
