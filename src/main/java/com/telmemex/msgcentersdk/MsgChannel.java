/*
 * Lists message channels, each paired with a fixed int code, and maps codes back to constants
 * through a table filled once at class load.
 */
package com.telmemex.msgcentersdk;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MsgChannel {
    QIANNIU(1),
    SELLER1688PC(2),
    SELLER1688MOBILE(3),
    BUYER1688MOBILE(4);
    
    /**
     * Declared before the static block so it exists when the block fills it; the enum constants
     * are already built by then.
     */
    private static final Map<Integer, MsgChannel> sValueToEnumMap = new HashMap<>();
    private final int value;

    static {
        for (MsgChannel channel : EnumSet.allOf(MsgChannel.class)) {
            sValueToEnumMap.put(channel.value, channel);
        }
    }

    /**
     * Any code other than 1 to 4, such as 0 or 5, yields null rather than an exception.
     */
    public static MsgChannel forValue(int value) {
        return sValueToEnumMap.get(value);
    }

    private MsgChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
