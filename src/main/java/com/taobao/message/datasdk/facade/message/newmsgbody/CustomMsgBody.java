package com.taobao.message.datasdk.facade.message.newmsgbody;

import java.util.Map;

/**
 * The body of a custom message (type 109): a header of switches ("header") beside its content.
 */
public class CustomMsgBody extends BaseMsgBody {

    public static class Header {
        /** "1" when the message only carries data through and is never shown as a notification. */
        public String cstmMsgTrans;
    }

    public CustomMsgBody(Map<String, Object> originData) {
        super(originData);
    }

    public Header getHeader() {
        Header header = new Header();
        Object value = originData.get("header");
        if (value instanceof Map) {
            Object trans = ((Map<?, ?>) value).get("cstmMsgTrans");
            header.cstmMsgTrans = trans == null ? null : String.valueOf(trans);
        }
        return header;
    }
}
