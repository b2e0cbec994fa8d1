package com.alibaba.sdk.android.media.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream and file helpers of the media SDK.
 */
public final class IoUtils {

    /** True when the path names no file or an empty one. */
    public static boolean isBlankFile(String path) {
        return StringUtils.isBlank(path) || isBlankFile(new File(path));
    }

    public static boolean isBlankFile(File file) {
        return file == null || !file.isFile() || file.length() == 0;
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] toBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
