// Stand-in for the muise renderer (com.taobao.android.muise_sdk): turns a script value into the
// Java type a module method takes (numbers, strings, fastjson objects and arrays from JSON text).
package com.taobao.android.muise_sdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.MUSValue;

public class MUSUtils {

    @SuppressWarnings("unchecked")
    public static <T> T parseArgument(MUSDKInstance instance, Object executeContext, Class<T> type, MUSValue value) {
        Object raw = value == null ? null : value.getValue();
        if (type == int.class || type == Integer.class) {
            if (raw instanceof Number) {
                return (T) Integer.valueOf(((Number) raw).intValue());
            }
            return (T) Integer.valueOf(raw == null ? 0 : Integer.parseInt(String.valueOf(raw).trim()));
        }
        if (raw == null || type.isInstance(raw)) {
            return (T) raw;
        }
        if (type == String.class) {
            return (T) String.valueOf(raw);
        }
        String text = raw instanceof String ? (String) raw : JSON.toJSONString(raw);
        if (type == JSONArray.class) {
            return (T) JSON.parseArray(text);
        }
        return JSON.parseObject(text, type);
    }
}
