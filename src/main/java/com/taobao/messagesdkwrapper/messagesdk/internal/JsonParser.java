/*
 * Wraps fastjson so that neither call throws. parse returns the parsed value, or on any exception
 * the input text itself ("" if the text was null). toJSONString returns "" for null input or a
 * failed conversion.
 */
package com.taobao.messagesdkwrapper.messagesdk.internal;

import com.alibaba.fastjson.JSON;

class JsonParser {
    static Object parse(String text) {
        Object object = text;
        try {
            object = JSON.parse(text);
        } catch (Exception e) {
            if (object == null) {
                object = "";
            }
            return object;
        }
        return object;
    }

    static String toJSONString(Object object) {
        String text = "";
        try {
            if (object != null) {
                text = JSON.toJSONString(object);
            }
        } catch (Exception e) {

        }
        return text;
    }
}
