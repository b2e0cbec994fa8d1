package com.taobao.taopai.business.util;

import android.os.ParcelFileDescriptor;
import java.io.File;

public class FileUtil {
    public static void copy(ParcelFileDescriptor arg0, File arg1) {
    }

    public static void copy(File arg0, ParcelFileDescriptor arg1) {
    }

    public static byte readUnchecked(File arg0) {
        return (byte) 0;
    }

    public static void recursiveDelete(File arg0) {
    }

    public static boolean megabytesAvailable() {
        return false;
    }
}
