/*
 * Payload for a user info query. result holds a boxed success flag and three identifiers, loginId,
 * memberId and userId, all kept as strings.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryUserInfoResponseData implements IMTOPDataObject {

    public ResultDTO result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public static class ResultDTO {

        public Boolean success;
        public String loginId;
        public String memberId;
        /**
         * A String here, while FactoryManagerInfoResponseData carries userId as a Long.
         */
        public String userId;

        static {
            Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
        }
    }
}
