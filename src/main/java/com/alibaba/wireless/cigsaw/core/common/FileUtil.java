/*
 * Stream-based file helpers that read in 8 KB chunks: an MD5 digest rendered as hex, a copy that
 * creates the destination folder first, and a delete that counts an absent file as success.
 */
package com.alibaba.wireless.cigsaw.core.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers of the split framework.
 */
public class FileUtil {

    /**
     * Lower-case hex MD5 of the file, or null when it can't be read.
     */
    public static String getMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop; a 0 would end it as well.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lower-case hex digits (byte -1 gives "ff"), so the result
                // is always 32 characters long.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * An existing destination file is overwritten. I/O errors propagate to the caller.
     */
    public static void copyFile(File source, File dest) throws IOException {
        File parent = dest.getParentFile();
        // Fails before opening any stream when the missing parent folder can't be made.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("can't create " + parent);
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Deletes the file; true when it is gone afterwards.
     */
    public static boolean deleteFileSafely(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // delete can return false when the file vanished meanwhile, and the exists check counts
        // that as success. A non-empty directory stays and gives false.
        return file.delete() || !file.exists();
    }
}
