package com.taobao.message.kit.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of Chinese text, over the served pinyin4j library.
 */
public class PinYinUtil {

    /**
     * The initials of the text: each Chinese character gives the first letter of its first reading
     * ("张三" gives "zs"), any other character stands as it is. Null gives "".
     */
    public static String getSimplePinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            if (readings != null && readings.length > 0 && readings[0].length() > 0) {
                sb.append(readings[0].charAt(0));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
