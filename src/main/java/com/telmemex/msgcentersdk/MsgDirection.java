/*
 * Two-valued direction flag, coded 0 or 1, with a lookup from the int code back to the constant.
 */
package com.telmemex.msgcentersdk;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MsgDirection {
    HISTORY(0),
    NOW(1);
    
    private static final Map<Integer, MsgDirection> sValueToEnumMap = new HashMap<>();
    private final int value;

    static {
        for (MsgDirection direction : EnumSet.allOf(MsgDirection.class)) {
            sValueToEnumMap.put(direction.value, direction);
        }
    }

    /**
     * forValue(1) returns NOW; any code besides 0 and 1 returns null, so callers must check the
     * result.
     */
    public static MsgDirection forValue(int value) {
        return sValueToEnumMap.get(value);
    }

    private MsgDirection(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
