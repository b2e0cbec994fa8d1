/*
 * Both helpers share the private digest and treat null input as zero bytes. getNewMD5 hashes the
 * UTF-8 bytes into 32 lowercase hex characters, and getMD5ByBase64 writes the 16 digest bytes as
 * 24 base64 characters with no line break.
 */
package com.alibaba.wireless.Util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digests as the rehoboam runtime uses them: hex of a string, base64 of bytes.
 */
public class MD5 {

    public static String getNewMD5(String text) {
        byte[] digest = digest(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff gives 0..255 and %02x pads to two digits, so 0x0a prints "0a" and each byte
            // gives exactly two characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static String getMD5ByBase64(byte[] bytes) {
        return Base64.encodeToString(digest(bytes == null ? new byte[0] : bytes), Base64.NO_WRAP);
    }

    private static byte[] digest(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            // The checked exception becomes unchecked, so callers need no try block; Java
            // platforms must supply MD5.
            throw new IllegalStateException(e);
        }
    }
}
