/*
 * Hashes text to the MD5 digest of its UTF-8 bytes as lower-case hex; each call takes a fresh
 * MessageDigest, so callers share no digest state.
 */
package com.taobao.message.kit.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex text.
 */
public class MD5Util {

    private static final MD5Util INSTANCE = new MD5Util();

    public static MD5Util getInstance() {
        return INSTANCE;
    }

    public String getMD5String(String text) {
        return text == null ? null : hex(digest().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff makes a byte 0..255 (-1 gives "ff"), and %02x keeps the leading
            // zero (10 gives "0a").
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
