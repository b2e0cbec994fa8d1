/*
 * Enumerates the two message filters, ALL as 0 and UNREAD as 1, and maps an int back to its
 * constant through a table built once at class initialization.
 */
package com.telmemex.msgcentersdk;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MsgFilterType {
    ALL(0),
    UNREAD(1);
    private final int value;
    private static final Map<Integer, MsgFilterType> sValueToEnumMap = new HashMap();

    static {
        for (final MsgFilterType valueToEnum : EnumSet.allOf(MsgFilterType.class)) {
            sValueToEnumMap.put(valueToEnum.getValue(), valueToEnum);
        }
    }

    /**
     * Returns null for any int without a constant, such as forValue(5).
     */
    public static MsgFilterType forValue(int value) {
        return sValueToEnumMap.get(value);
    }

    private MsgFilterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
