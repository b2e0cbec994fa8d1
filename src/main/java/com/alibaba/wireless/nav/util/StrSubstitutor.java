package com.alibaba.wireless.nav.util;

import java.util.Map;

/**
 * Replaces ${name} markers in a text with the values of the map; markers whose name the map does
 * not hold stay as they are.
 */
public class StrSubstitutor {

    private final Map<String, String> mValues;

    public StrSubstitutor(Map<String, String> values) {
        mValues = values;
    }

    public String replace(Object source) {
        if (source == null) {
            return null;
        }
        String text = source.toString();
        StringBuilder out = new StringBuilder(text.length());
        int from = 0;
        while (true) {
            int start = text.indexOf("${", from);
            int end = start < 0 ? -1 : text.indexOf('}', start + 2);
            if (start < 0 || end < 0) {
                out.append(text, from, text.length());
                return out.toString();
            }
            String name = text.substring(start + 2, end);
            out.append(text, from, start);
            if (mValues != null && mValues.containsKey(name)) {
                String value = mValues.get(name);
                out.append(value == null ? "" : value);
            } else {
                out.append(text, start, end + 1);
            }
            from = end + 1;
        }
    }
}
