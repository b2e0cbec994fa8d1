/*
 * Reads a whole input stream into UTF-8 text, and formats the free and total space of the data
 * partition as gigabytes.
 */
package com.alibaba.wireless.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

    /**
     * The stream's bytes as UTF-8 text; the stream is closed.
     */
    public static String readFromInputStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            // The close sits in finally, so the caller's stream is closed even when a read or the
            // decoding throws.
            in.close();
        }
    }

    /**
     * Free and total space of the data partition, e.g. "1.2G/32.0G".
     */
    public static String getSpaceInfo() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return gigabytes(stat.getAvailableBytes()) + "/" + gigabytes(stat.getTotalBytes());
    }

    private static String gigabytes(long bytes) {
        // Divides by 1024 three times, so 1,288,490,189 bytes gives "1.2G"; Locale.US keeps a dot
        // as the decimal point.
        return String.format(java.util.Locale.US, "%.1fG", bytes / 1024f / 1024f / 1024f);
    }
}
