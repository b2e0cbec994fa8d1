package com.taobao.message.datasdk.facade.message.newmsgbody;

import com.taobao.message.kit.util.ValueUtil;

import java.util.Map;

/**
 * The body of an animated picture message (type 103): the link of its GIF ("gifUrl").
 */
public class NewImageExMsgBody extends BaseMsgBody {

    public NewImageExMsgBody(Map<String, Object> originData, Map<String, Object> dynamicExt) {
        super(originData, dynamicExt);
    }

    public String getGifUrl() {
        return ValueUtil.getString(originData, "gifUrl");
    }
}
