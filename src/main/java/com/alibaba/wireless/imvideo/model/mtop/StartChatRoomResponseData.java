/*
 * Payload for starting a chat room. result holds a boxed success flag, an error message and a
 * uniqueId string.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class StartChatRoomResponseData implements IMTOPDataObject {

    public ResultDTO result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public static class ResultDTO {

        /**
         * The error text lives in errorMsg here, not in a message field as in the other payloads.
         */
        public String errorMsg;
        public Boolean success;
        public String uniqueId;

        static {
            Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
        }
    }
}
