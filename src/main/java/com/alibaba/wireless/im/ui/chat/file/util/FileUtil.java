/*
 * Helpers for files chosen through a Uri: an MD5 hex string of a file, the extension of a name,
 * the size behind a file or content Uri, a copy of content Uri data into the external cache
 * directory, and removal of that copy. The copy and the removal build the same path, the cache
 * directory plus the provider's DISPLAY_NAME. Both refuse a name whose canonical path leaves the
 * cache directory, so clearUselessCachedFile deletes what getFileFromUri wrote for the same Uri.
 * Streams and cursors are closed through closeQuietly, which only prints close failures.
 */
package com.alibaba.wireless.im.ui.chat.file.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.OpenableColumns;

import com.alibaba.wireless.comp.QContentResolver;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Objects;

public class FileUtil {

    /**
     * Returns null for anything that is not a regular file, and on any read error. The hex comes
     * from a positive BigInteger, so leading zero digits are dropped and the result can be shorter
     * than 32 characters.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }

    public static String getFileType(String fileName) {
        // lastIndexOf returns -1 when there is no dot, which makes the index 0. So "a.tar.gz"
        // gives "gz", "README" gives "" through the check, and "name." gives "" through substring.
        int typeIndex = fileName.lastIndexOf(".") + 1;
        if (typeIndex > 0) {
            return fileName.substring(typeIndex);
        }
        return "";
    }

    /**
     * The Uri must have a scheme. File Uris use File.length, which is 0 for a missing file.
     * Content Uris read the SIZE column of the first row. Any other scheme, or an empty cursor,
     * gives 0.
     */
    public static long getFileLengthFromUri(Context context, Uri uri) {
        if (uri.getScheme().equals("file")) {
            return new File(uri.getPath()).length();
        }
        if (uri.getScheme().equals("content")) {
            Cursor cursor = QContentResolver.query(context.getContentResolver(), uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                }
            } finally {
                closeQuietly(cursor);
            }
        }
        return 0;
    }

    /**
     * File Uris map straight to a File. Content Uris are copied into the external cache under
     * their display name. The result is null when there is no row, no cache directory, no display
     * name, a name that escapes the directory, no input stream, or an IOException during the copy.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        File file = null;
        if (context != null && uri != null) {
            if (Objects.equals(uri.getScheme(), "file")) {
                file = new File(uri.getPath());
            } else if (Objects.equals(uri.getScheme(), "content")) {
                ContentResolver resolver = context.getContentResolver();
                Cursor cursor = QContentResolver.query(resolver, uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    @SuppressLint("Range") String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        File cacheDir = context.getExternalCacheDir();
                        // These early returns skip the cursor close at the bottom, so the cursor
                        // is closed here first.
                        if (cacheDir == null || displayName == null) {
                            cursor.close();
                            return null;
                        }
                        File cache = new File(cacheDir.getAbsolutePath(), displayName);
                        // A display name such as "../other" would resolve outside the cache
                        // directory, so it is refused.
                        if (!isInsideDir(cacheDir, cache)) {
                            cursor.close();
                            return null;
                        }
                        is = resolver.openInputStream(uri);
                        // An existing cached file with the same name is overwritten.
                        fos = new FileOutputStream(cache);
                        if (is != null) {
                            // The condition holds from API 30 on; API 29 and below copy in 4 KB
                            // chunks instead.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
                                FileUtils.copy(is, fos);
                            } else {
                                byte[] buffer = new byte[4096];
                                int len;
                                while ((len = is.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                }
                            }

                            // the copied file is returned even if closing the streams fails
                            file = cache;
                            fos.close();
                            is.close();
                            cursor.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        closeQuietly(fos);
                        closeQuietly(is);
                    }
                }
                closeQuietly(cursor);
            }
        }
        return file;
    }

    /**
     * Returns true only when a regular file existed at the cache path rebuilt from the Uri's
     * current display name and was deleted. It returns false when the Uri no longer yields a row
     * or a name.
     */
    public static boolean clearUselessCachedFile(Context context, Uri uri) {
        boolean flag = false;

        if (context != null && uri != null) {
            Cursor cursor = QContentResolver.query(context.getContentResolver(), uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                @SuppressLint("Range") String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir != null && displayName != null) {
                    File file = new File(cacheDir, displayName);
                    if (isInsideDir(cacheDir, file) && file.exists() && file.isFile()) {
                        flag = file.delete();
                    }
                }
            }
            closeQuietly(cursor);
        }

        return flag;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appending the separator stops a sibling such as "/data/cache2/x" from matching the base
     * "/data/cache/", and excludes the directory itself. Canonical paths resolve ".." and links
     * before the comparison, and a path that cannot be resolved counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
