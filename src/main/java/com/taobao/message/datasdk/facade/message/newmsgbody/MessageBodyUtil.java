package com.taobao.message.datasdk.facade.message.newmsgbody;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Reads typed values out of a body's maps.
 */
public class MessageBodyUtil {

    /**
     * The quote under key: kept as a Quote, or as its JSON (a map or a string) when the body came
     * from stored data; null when absent.
     */
    public static Quote getQuote(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        if (value == null || value instanceof Quote) {
            return (Quote) value;
        }
        String json = value instanceof String ? (String) value : JSON.toJSONString(value);
        return JSON.parseObject(json, Quote.class);
    }
}
