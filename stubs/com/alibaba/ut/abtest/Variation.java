// Stand-in for the A/B test SDK's variation: one named value of an experiment group; a missing or
// unconvertible value answers the caller's default.
package com.alibaba.ut.abtest;

/**
 * String conversions trim the text first, booleans also accept 1 and 0, and a Number is cut by
 * intValue, so 2.9 gives 2.
 */
public class Variation {

    private final String name;
    private final Object value;

    public Variation(String name, Object value) {
        this.name = name;
        this.value = value;
    }


    public String getValueAsString(String defaultValue) {
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getValueAsInt(int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getValueAsBoolean(boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value == null) {
            return defaultValue;
        }
        String text = String.valueOf(value).trim();
        if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
            return false;
        }
        return defaultValue;
    }
}
