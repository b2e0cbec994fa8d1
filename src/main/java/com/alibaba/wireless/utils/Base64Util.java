package com.alibaba.wireless.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text to the UTF-8 string it encodes.
 */
public class Base64Util {

    /** Throws IllegalArgumentException when the text is not Base64. */
    public static String decodeBase64(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
