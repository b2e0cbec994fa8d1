package com.taobao.message.kit.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Helpers of the message centre's pushes.
 */
public class MsgCenterUtils {

    /**
     * The push body (JSON) as an object; null for an empty body. A body that is no JSON object
     * throws.
     */
    public static JSONObject parseBody(String body) {
        if (android.text.TextUtils.isEmpty(body)) {
            return null;
        }
        return JSON.parseObject(body);
    }
}
