/*
 * Holds three event-key strings and one check for whether a client ruleset map names any of them.
 */
package com.alibaba.security.wukong.rule;

import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

/**
 * 支持的事件类型，从ruleset中获得
 *
 */
public class SupportEventKey {

    /**
     * 挂机载荷
     */
    public static final String EVENT_KEY_HANGUP = "hang_up_event";

    /**
     * 声纹载荷
     */
    public static final String EVENT_KEY_FINGER_PRINT = "audio_fingerprint_event";

    /**
     * face载荷
     */
    public static final String EVENT_KEY_FACE = "live_fm_event";

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 判断是否包含支持的事件
     *
     * @return true 获取到对应key false没找到
     */
    public static boolean isSupportEvent(Map<String, String> clientRuleset) {
        if (clientRuleset == null || clientRuleset.isEmpty()) {
            return false;
        }
        // Keys are checked in the order hang-up, audio fingerprint, face, and a key counts only
        // when its value is non-null. For example, {"live_fm_event": "x"} returns true at the
        // third check, while a map whose only entry is "hang_up_event" mapped to null returns
        // false.
        if (clientRuleset.get(EVENT_KEY_HANGUP) != null) {
            return true;
        }
        if (clientRuleset.get(EVENT_KEY_FINGER_PRINT) != null) {
            return true;
        }
        if (clientRuleset.get(EVENT_KEY_FACE) != null) {
            return true;
        }
        return false;
    }
}
