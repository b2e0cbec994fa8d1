package com.taobao.android.pie.aki;

/**
 * The JNI kind of a bound method's parameter or return type, with its signature tag; the ordinal
 * is what the native side receives.
 */
public enum JNIType {
    VOID("V"), BOOLEAN("Z"), BYTE("B"), CHAR("C"), SHORT("S"), INT("I"), LONG("J"), FLOAT("F"),
    DOUBLE("D"), OBJECT("L"), ARRAY("[");

    private final String tag;

    JNIType(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public static JNIType getJNIType(Class<?> clz) {
        if (clz.isArray()) {
            return ARRAY;
        }
        if (clz == void.class) {
            return VOID;
        } else if (clz == boolean.class) {
            return BOOLEAN;
        } else if (clz == byte.class) {
            return BYTE;
        } else if (clz == char.class) {
            return CHAR;
        } else if (clz == short.class) {
            return SHORT;
        } else if (clz == int.class) {
            return INT;
        } else if (clz == long.class) {
            return LONG;
        } else if (clz == float.class) {
            return FLOAT;
        } else if (clz == double.class) {
            return DOUBLE;
        }
        return OBJECT;
    }
}
