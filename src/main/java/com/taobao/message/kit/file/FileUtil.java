/*
 * Static helpers for files picked through Uris: size lookup, copying content into the app's
 * external cache, deleting that copy, MD5 hashing, extension extraction and human-readable sizes.
 * file-scheme Uris map straight to a File. content-scheme Uris are read through the
 * ContentResolver using the OpenableColumns size and display-name columns, and any other scheme
 * yields 0, null or false. getFileFromUri and clearUselessCachedFile build the same cache path
 * from the display name, so the second finds what the first wrote. Cursors and streams are closed
 * through closeQuietly, which ignores errors on close.
 */
package com.taobao.message.kit.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.OpenableColumns;

import com.alibaba.wireless.comp.QContentResolver;
import com.taobao.message.kit.util.MsgLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Objects;

public class FileUtil {

    /**
     * 格式化文件大小
     * @param filesize 文件大小
     */
    public static String formatFileSize(long filesize) {
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSizeString;
        // "0.00" always prints two decimals in binary units: 1536 gives "1.50K" and 5242880 gives
        // "5.00M".
        if (filesize < 1024) {
            // Below 1024 the raw byte count is printed with two decimals, so 1023 gives
            // "1023.00B".
            fileSizeString = df.format((double) filesize) + "B";
        } else if (filesize < 1048576) {
            fileSizeString = df.format((double) filesize / 1024) + "K";
        } else if (filesize < 1073741824) {
            fileSizeString = df.format((double) filesize / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) filesize / 1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * 获取文件md5值
     */
    public static String getFileMD5(File file) {
        // Returns null for directories and missing paths, and also for any read or digest error
        // below.
        if (!file.isFile()){
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in=null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 1024-byte blocks, so memory use stays fixed whatever the file size.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            MsgLog.e("FileUtil", "getFileMD5",e);
            closeQuietly(in);
            return null;
        }
        // Signum 1 keeps the digest positive, and toString(16) drops leading zeros, so a digest
        // whose first hex digit is 0 gives 31 characters instead of 32.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }

    /**
     * 获取文件类型
     */
    public static String getFileType(String fileName) {
        // Takes the text after the last dot: "a.tar.gz" gives "gz", ".bashrc" gives "bashrc", and
        // "notes" has no dot (-1 + 1 = 0), so the extension stays empty.
        int typeIndex = fileName.lastIndexOf(".") + 1;
        String extensionfile = "";
        if (typeIndex > 0) {
            extensionfile = fileName.substring(typeIndex);
        }
        return extensionfile;
    }


    /**
     * Returns 0 for unknown schemes, for a null or empty cursor, and for a file-scheme path that
     * does not exist, since File.length reports 0 in that case; callers treat 0 as missing.
     */
    public static long getFileLengthFromUri(Context context,Uri uri) {
        if (Objects.equals(uri.getScheme(), "file")) {
            File file =  new File(uri.getPath());
            return file.length();
        }else if(Objects.equals(uri.getScheme(), "content")) {
                Cursor cursor = QContentResolver.query(context.getContentResolver(), uri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        // SIZE is the byte count the provider reports; the finally block still
                        // closes the cursor after this return.
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        return cursor.getLong(sizeIndex);
                    }
                } finally {
                    closeQuietly(cursor);
                }
        }
        return 0;
    }


    /**
     * Returns the Uri's own path for the file scheme, or a fresh copy in the external cache
     * directory for the content scheme. It returns null for a null context or Uri, an unknown
     * scheme, an empty cursor, a missing cache directory or display name, a stream that cannot be
     * opened, or an IOException during the copy.
     */
    public static File getFileFromUri(Context context,Uri uri) {
        File file = null;
        if(context ==null || uri==null){
            return null;
        }
        if (Objects.equals(uri.getScheme(), "file")) {
            file =  new File(uri.getPath());
        }else if(Objects.equals(uri.getScheme(), "content")) {
            ContentResolver contentResolver=context.getContentResolver();
            Cursor cursor = QContentResolver.query(contentResolver, uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                String dis = cursor.getString(displayName);
                File cacheDir = context.getExternalCacheDir();
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // These early returns sit inside the try, so the finally block still closes
                    // the cursor.
                    if (cacheDir == null || dis == null) {
                        return null;
                    }
                    is = contentResolver.openInputStream(uri);
                    // 只取文件名，避免路径穿越到缓存目录之外
                    File cache = new File(cacheDir.getAbsolutePath(), new File(dis).getName());
                    // Two Uris with the same display name map to one cache file, so the later copy
                    // overwrites the earlier one.
                    fos = new FileOutputStream(cache);
                    if (is == null) {
                        return null;
                    }
                    // Up to Android Q the bytes are copied in 4 KB chunks; newer versions use
                    // android.os.FileUtils.copy.
                    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        byte[] buffer = new byte[1024*4];
                        int len = 0;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    }else {
                        FileUtils.copy(is, fos);
                    }
                    // Set only after the whole copy has finished, so an IOException leaves file
                    // null.
                    file = cache;
                } catch (IOException e) {
                    MsgLog.e("FileUtil", "getFileFromUri",e);
                } finally {
                    closeQuietly(fos);
                    closeQuietly(is);
                    closeQuietly(cursor);
                }
            } else {
                // With a null or empty cursor nothing is copied and file stays null.
                closeQuietly(cursor);
            }
        }
        return file;
    }


    /**
     * Rebuilds the cache path that getFileFromUri would use and deletes that file. It returns true
     * only when the file existed and was deleted, and false for null input, an empty cursor, a
     * missing cache directory or name, or no such file.
     */
    public static boolean clearUselessCachedFile(Context context,Uri uri){
        if(context ==null || uri==null){
            return false;
        }
        ContentResolver contentResolver=context.getContentResolver();
        Cursor cursor = QContentResolver.query(contentResolver, uri, null, null, null, null);

        if(cursor != null && cursor.moveToFirst()){
            int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            String dis = cursor.getString(displayName);
            // Closed right away because only the display name is needed from the row.
            cursor.close();
            File cacheDir=context.getExternalCacheDir();
            if(cacheDir!=null && dis!=null) {
                File cache=new File(context.getExternalCacheDir(),  new File(dis).getName());
                if(cache.exists() && cache.isFile()) {
                   return cache.delete();
                }else {
                    return false;
                }
            }
        } else {
            closeQuietly(cursor);
        }
        return false;
    }

    /**
     * Cursors and streams are both Closeable, and an IOException on close is dropped so cleanup
     * never replaces the caller's result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

}
