/*
 * Streams a file through an MD5 digest and returns it as lower-case hex, or null on any failure.
 */
package com.alibaba.sdk.android.media.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a file as lower-case hex; null when the file is missing or unreadable.
 */
public final class Md5Utils {

    public static String getMD5(File file) {
        // Missing paths and directories return null without opening anything.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte gives two hex digits with a leading zero kept, e.g. 0x0a gives "0a",
                // so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            MediaLog.printStack(e);
            return null;
        }
    }
}
