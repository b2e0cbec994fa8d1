package com.alibaba.wireless.actwindow.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL text helpers of the pop windows.
 */
public class UriUtils {

    /** URL-decodes the text (UTF-8); text that does not decode is answered as it is. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
