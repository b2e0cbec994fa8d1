package com.taobao.taopai.material.utils.file;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/** File helpers of the material module. */
public class FileUtil {

    public static boolean isFileExist(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /** Files of dir that the filter accepts, looking into sub-folders when recursive. */
    public static List<File> listFiles(File dir, FileFilter filter, boolean recursive) {
        List<File> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            if (file.isDirectory() && recursive) {
                result.addAll(listFiles(file, filter, true));
            } else if (filter == null || filter.accept(file)) {
                result.add(file);
            }
        }
        return result;
    }
}
