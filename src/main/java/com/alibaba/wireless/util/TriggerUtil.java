package com.alibaba.wireless.util;

/**
 * Names of the behaviour trigger types.
 */
public class TriggerUtil {

    /**
     * 9 enter, 10 back, 11 leave, 12 click, 13 expose, 14 custom, 15 scrollStart, 16 scrollEnd;
     * any other type is "".
     */
    public static String getUnifyTriggerName(int type) {
        switch (type) {
            case 9:
                return "enter";
            case 10:
                return "back";
            case 11:
                return "leave";
            case 12:
                return "click";
            case 13:
                return "expose";
            case 14:
                return "custom";
            case 15:
                return "scrollStart";
            case 16:
                return "scrollEnd";
            default:
                return "";
        }
    }
}
