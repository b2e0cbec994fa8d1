/*
 * Payload for a follow-factory call. result carries a message and three boxed Boolean flags:
 * status, isFaved and success.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FollowFactoryResponseData implements IMTOPDataObject {

    public ResultDTO result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public static class ResultDTO {

        public String message;
        /**
         * These three flags are boxed and may be null, so Boolean.TRUE.equals(flag) avoids the
         * NullPointerException that unboxing would throw.
         */
        public Boolean status;
        public Boolean isFaved;
        public Boolean success;

        static {
            Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
        }
    }
}
