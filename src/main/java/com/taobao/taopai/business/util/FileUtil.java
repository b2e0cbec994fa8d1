package com.taobao.taopai.business.util;

import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class FileUtil {
    public static void copy(ParcelFileDescriptor arg0, File arg1) {
    }

    public static void copy(File arg0, ParcelFileDescriptor arg1) {
    }

    /** The whole file; a read failure is thrown unchecked. */
    public static byte[] readUnchecked(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void recursiveDelete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                recursiveDelete(child);
            }
        }
        file.delete();
    }

    /** Free space of the app's data storage, in megabytes. */
    public static long megabytesAvailable() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
