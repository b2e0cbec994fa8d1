/*
 * Path-based file helpers that report failure as false or null instead of throwing. They cover
 * existence checks, making parent folders, whole-file UTF-8 reads and writes, byte copies,
 * recursive deletes and filtered listings. Writes and copies call createParentsIfNeed first so the
 * target folder exists, and reads and copies call isFileExist first so a missing source fails
 * early. Every delete goes through one recursive helper that empties a folder before removing it.
 */
package com.alibaba.wireless.videoclip.util.io;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** File helpers for drafts, caches and materials. */
public class FileUtil {

    public static boolean isFileExist(String path) {
        // Null and empty paths count as missing.
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /** Makes the folders above path (and path itself when it ends with a separator). */
    public static boolean createParentsIfNeed(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // For "a/b/c.txt" the folder made is "a/b"; for "a/b/" it is "a/b" itself. A bare name
        // like "c.txt" has no parent, so dir is null and the call succeeds with nothing to make.
        File dir = path.endsWith(File.separator) ? file : file.getParentFile();
        return dir == null || dir.exists() || dir.mkdirs();
    }

    /** Reads a whole text file; null when it can't be read. */
    public static String readFromFile(String path) {
        if (!isFileExist(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only after all of them are read, so a multi-byte character
            // split across two buffers still decodes whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean saveToFile(String path, String content) {
        if (path == null || content == null || !createParentsIfNeed(path)) {
            return false;
        }
        // FileOutputStream truncates an existing file, so the content replaces what was there.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(String src, String dst) {
        if (!isFileExist(src) || !createParentsIfNeed(dst)) {
            return false;
        }
        // Both streams close through try-with-resources. After an IOException, part of dst may
        // already be written.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file or a whole folder; true when nothing is left at path. */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        // listFiles gives null for a plain file, so only folders recurse. Children go first
        // because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // A path that never existed also gives true, since nothing is left there.
        return file.delete() || !file.exists();
    }

    /** Renames the file first so a new file can take its name at once, then deletes it. */
    public static void renameAndDelete(File file) {
        // The new name appends a dot and the current millis, e.g. "draft" becomes
        // "draft.<millis>", which frees the old name straight away.
        File renamed = new File(file.getAbsolutePath() + "." + System.currentTimeMillis());
        if (file.renameTo(renamed)) {
            deleteFile(renamed);
        } else {
            // If the rename fails, the file is deleted under its own name.
            deleteFile(file);
        }
    }

    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return new File(path).getName();
    }

    /** Files under dir that pass filter, searching sub-folders when recursive. */
    public static List<File> listFiles(File dir, FileFilter filter, boolean recursive) {
        List<File> result = new ArrayList<>();
        // Null when dir is not a folder or can't be read, which gives an empty list.
        File[] files = dir.listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            // When recursive, folders are descended into but never added or shown to the filter.
            // When not recursive, a folder is added like a file if the filter accepts it.
            if (recursive && file.isDirectory()) {
                result.addAll(listFiles(file, filter, true));
            } else if (filter == null || filter.accept(file)) {
                result.add(file);
            }
        }
        return result;
    }
}
