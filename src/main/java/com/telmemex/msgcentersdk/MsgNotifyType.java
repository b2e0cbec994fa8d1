/*
 * Lists the three notify strategies, POPUPS as 0, FLOATINGWINDOW as 1 and NOREMIND as 2, and
 * resolves an int to its constant through a map filled at class initialization.
 */
package com.telmemex.msgcentersdk;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MsgNotifyType {
    POPUPS(0),
    FLOATINGWINDOW(1),
    NOREMIND(2);
    private final int value;
    private static final Map<Integer, MsgNotifyType> sValueToEnumMap = new HashMap();

    static {
        for (final MsgNotifyType valueToEnum : EnumSet.allOf(MsgNotifyType.class)) {
            sValueToEnumMap.put(valueToEnum.getValue(), valueToEnum);
        }
    }

    /**
     * Returns null for any int outside 0 to 2.
     */
    public static MsgNotifyType forValue(int value) {
        return sValueToEnumMap.get(value);
    }

    private MsgNotifyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
