// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a value passed between
// Java and the page script: a string, or JSON text of a Java object.
package com.taobao.android.weex_framework;

import com.alibaba.fastjson.JSON;

public class MUSValue {
    private final boolean json;
    private final String value;

    private MUSValue(boolean json, String value) {
        this.json = json;
        this.value = value;
    }

    public static MUSValue ofString(String value) {
        return new MUSValue(false, value);
    }

    public static MUSValue ofJSON(Object value) {
        return new MUSValue(true, value == null ? null : JSON.toJSONString(value));
    }

    public boolean isJSON() {
        return json;
    }

    public String getStringValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
