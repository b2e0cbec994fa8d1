package com.alibaba.security.common.util;

import java.io.File;

/**
 * Directory helpers of the security SDK.
 */
public final class FileUtils {

    public static boolean isDirExist(String path) {
        return path != null && new File(path).isDirectory();
    }

    /** True when the directory exists afterwards. */
    public static boolean createDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
