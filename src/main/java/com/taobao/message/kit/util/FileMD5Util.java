package com.taobao.message.kit.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a file's bytes, as lower-case hex text (the id a sent file is known by).
 */
public class FileMD5Util {

    /**
     * The MD5 of the file; null when it can't be read.
     */
    public static String fastMD5(File file) {
        MessageDigest digest = MD5Util.digest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return MD5Util.hex(digest.digest());
        } catch (IOException e) {
            MessageLog.e("FileMD5Util", "can't read " + file + ": " + e);
            return null;
        }
    }
}
