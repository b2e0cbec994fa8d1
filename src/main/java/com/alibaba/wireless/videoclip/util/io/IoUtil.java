package com.alibaba.wireless.videoclip.util.io;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public class IoUtil {

    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
