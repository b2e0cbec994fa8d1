package com.alibaba.security.common.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON conversion of the security SDK's requests and responses (through fastjson); a failure
 * gives null.
 */
public final class JsonUtils {

    public static String toJSONString(Object object) {
        try {
            return JSON.toJSONString(object);
        } catch (Throwable t) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Throwable t) {
            return null;
        }
    }
}
