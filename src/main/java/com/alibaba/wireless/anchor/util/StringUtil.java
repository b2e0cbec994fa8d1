package com.alibaba.wireless.anchor.util;

import android.text.TextUtils;

/**
 * Text checks of the live pages.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Whether the text holds an emoji: a surrogate pair or a character of the symbol blocks emoji
     * use (dingbats, misc symbols, arrows, variation selectors).
     */
    public static boolean isContainsEmoji(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c)
                    || (c >= 0x2100 && c <= 0x27BF)
                    || (c >= 0x2B00 && c <= 0x2BFF)
                    || (c >= 0xFE00 && c <= 0xFE0F)
                    || c == 0x200D || c == 0x3030 || c == 0x303D || c == 0x3297 || c == 0x3299) {
                return true;
            }
        }
        return false;
    }

    /**
     * "true" in any case gives true; anything else, null included, gives false.
     */
    public static boolean parseBoolean(String value) {
        return value != null && "true".equalsIgnoreCase(value.trim());
    }
}
