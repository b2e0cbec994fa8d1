/*
 * Reads, writes, deletes and locates files and directories on Android storage, and walks zip
 * archives. Text goes through write and read, keyed by a directory plus a file name; writeFile
 * copies a stream into a File; unZipFolder extracts an archive given by path, while unZipFile only
 * lists entries; checkDirectoryPath normalises the output folder for unZipFile. All methods are
 * static and share no mutable state. The directory helpers prefer external storage when Android
 * reports it usable and fall back to the app's internal directories otherwise.
 */
package com.alibaba.wireless.anchor.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class FileUtils {
    /**
     * Buffer length of 4096 bytes; writeFile allocates a buffer of the same size.
     */
    public static final int BUFF_SIZE = 4096;
    private static final String TAG = "FileUtils";

    public FileUtils() {
    }

    /**
     * Replaces the whole content of path/fileName with content encoded in the platform default
     * charset, creating missing directories and the file first. A failed mkdirs is only logged and
     * the method carries on, so the file step that follows typically fails with IOException. A
     * failed createNewFile is logged and the method returns without writing.
     */
    public static void write(String path, String fileName, String content) throws IOException {
        File dir = new File(path);
        if (!dir.exists()) {
            boolean r = dir.mkdirs();
            if (!r) {
                Log.e("FileUtils", "文件夹创建失败");
            }
        }

        File file = new File(path + File.separator + fileName);
        if (!file.exists()) {
            boolean r = file.createNewFile();
            if (!r) {
                Log.e("FileUtils", "文件创建失败");
                return;
            }
        }

        // The stream opens in overwrite mode, so no tail of a longer earlier content remains; the
        // finally block closes it even when write throws.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(content.getBytes());
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * Returns null when the file is missing. Otherwise it returns every line joined with the line
     * terminators removed, so a file holding "a\nb" reads back as "ab"; bytes decode with the
     * platform default charset.
     */
    public static String read(String path, String fileName) throws IOException {
        File file = new File(path + File.separator + fileName);
        if (!file.exists()) {
            return null;
        } else {
            FileInputStream fileInputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuilder stringBuilder = new StringBuilder();

            String line;
            while((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            bufferedReader.close();
            return stringBuilder.toString();
        }
    }

    /**
     * Copies inputStream into file, replacing any earlier content. Returns true only when every
     * read and write succeeded; an IOException or OutOfMemoryError gives false. The input stream
     * is left open for the caller to close.
     */
    public static boolean writeFile(File file, InputStream inputStream) {
        OutputStream o = null;

        try {
            o = new FileOutputStream(file);
            byte[] data = new byte[4096];

            int i;
            // The loop ends on the first read that returns 0 or -1.
            while((i = inputStream.read(data)) > 0) {
                o.write(data, 0, i);
            }

            o.flush();
        } catch (IOException e) {
            return false;
        } catch (OutOfMemoryError e) {
            return false;
        } finally {
            // An error while closing is swallowed and does not change the returned value.
            if (o != null) {
                try {
                    o.close();
                } catch (IOException closeException) {
                    ;
                }
            }

        }

        return true;
    }

    /**
     * Collects, without extracting anything, each entry whose reported size is not 0; entries of
     * unknown size (-1) are kept, and zero-size entries such as empty files are dropped. An empty
     * outFolder returns an empty list at once; otherwise the normalised folder is created with a
     * single-level mkdir. Any exception while enumerating is swallowed, and the entries gathered
     * so far are returned.
     */
    public static List<ZipEntry> unZipFile(ZipFile zipFile, String outFolder) throws IOException {
        List<ZipEntry> zipEntryList = new ArrayList();
        if (TextUtils.isEmpty(outFolder)) {
            return zipEntryList;
        } else {
            String mOutFolder = checkDirectoryPath(outFolder);
            File file = new File(mOutFolder);
            if (!file.exists()) {
                file.mkdir();
            }

            try {
                Enumeration zipEnumeration = zipFile.entries();

                while(zipEnumeration.hasMoreElements()) {
                    ZipEntry temp = (ZipEntry)zipEnumeration.nextElement();
                    if (temp.getSize() != 0L) {
                        zipEntryList.add(temp);
                    }
                }
            } catch (Exception e) {
                ;
            }

            return zipEntryList;
        }
    }

    /**
     * Extracts the zip at zipFileString under outPathString, creating folders and files as entries
     * arrive. Stream errors propagate, and the outer finally closes the archive.
     */
    public static void unZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
            ZipEntry zipEntry;
            while((zipEntry = inZip.getNextEntry()) != null) {
                String szName = zipEntry.getName();
                // The first entry whose name contains "../" ends extraction: entries before it
                // stay written and later entries are skipped.
                if (szName.contains("../")) {
                    break;
                }

                if (zipEntry.isDirectory()) {
                    // Drops the final character, the trailing "/" of a directory entry, so "img/"
                    // creates outPathString/img.
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(outPathString + File.separator + szName);
                    folder.mkdirs();
                } else {
                    File file = new File(outPathString + File.separator + szName);
                    if (!file.exists()) {
                        Log.e("FileUtils", "Create the file:" + outPathString + File.separator + szName);
                        // Parents are created here because a file entry can come before its
                        // directory entry, or without one.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }

                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[1024];

                        int len1;
                        // On a ZipInputStream, read returns -1 at the end of the current entry, so
                        // each loop copies exactly one entry's bytes.
                        while((len1 = inZip.read(buffer)) != -1) {
                            out.write(buffer, 0, len1);
                            out.flush();
                        }
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            inZip.close();
        }
    }

    /**
     * Returns fileName unchanged when it holds no "../"; otherwise it returns the text that starts
     * one character after the last "../".
     */
    public static String checkEntryName(String fileName) {
        int index = fileName.lastIndexOf("../");
        return index == -1 ? fileName : fileName.substring(index + 1);
    }

    /**
     * An empty input falls back to the download cache directory. A missing trailing separator is
     * appended, so "/data/out" becomes "/data/out/" and "/data/out/" is left unchanged.
     */
    public static String checkDirectoryPath(String outPutPath) {
        if (TextUtils.isEmpty(outPutPath)) {
            outPutPath = Environment.getDownloadCacheDirectory().getAbsolutePath();
        }

        if (!outPutPath.endsWith(File.separator)) {
            outPutPath = outPutPath + File.separator;
        }

        return outPutPath;
    }

    /**
     * Returns a base directory plus separator plus uniqueName. The external files directory is
     * used when external storage is mounted or not removable and getExternalFilesDir returned
     * non-null; every other case uses the internal files directory.
     */
    public static String getDiskFileDir(Context context, String uniqueName) {
        String cachePath = null;
        File file = context.getExternalFilesDir((String)null);
        if ("mounted".equals(android.os.Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = file != null ? file.getAbsolutePath() : context.getFilesDir().getAbsolutePath();
        } else {
            cachePath = context.getFilesDir().getAbsolutePath();
        }

        return cachePath + File.separator + uniqueName;
    }

    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            File file = new File(filePath);
            return deleteFile(file);
        }
    }

    /**
     * Deletes a file or a whole directory tree and returns the result of deleting file itself.
     * Null gives false, and so does a directory whose listing fails (listFiles null), in which
     * case nothing is deleted.
     */
    public static boolean deleteFile(File file) {
        if (file != null) {
            if (file.isFile()) {
                return file.delete();
            }

            if (file.isDirectory()) {
                File[] fileArr = file.listFiles();
                if (fileArr == null) {
                    return false;
                }

                if (fileArr.length == 0) {
                    return file.delete();
                }

                File[] children = fileArr;
                int count = fileArr.length;

                // Results for the children are ignored. A child that can't be removed leaves the
                // directory non-empty, so the final delete returns false.
                for(int i = 0; i < count; ++i) {
                    File childFile = children[i];
                    if (childFile.isFile()) {
                        childFile.delete();
                    }

                    if (childFile.isDirectory()) {
                        // Recursion goes through the String overload, which rebuilds the File from
                        // the absolute path.
                        deleteFile(childFile.getAbsolutePath());
                    }
                }
            }

            // Also reached when file is neither a file nor a directory, such as a missing path,
            // where delete returns false.
            return file.delete();
        }

        return false;
    }

    /**
     * Returns the external cache directory path when one exists, else the internal cache
     * directory; a null context yields null.
     */
    public static String getCacheFile(Context context) {
        String cacheDirPath;
        if (context != null) {
            if (context.getExternalCacheDir() != null) {
                cacheDirPath = context.getExternalCacheDir().getPath();
            } else {
                cacheDirPath = context.getCacheDir().getPath();
            }
        } else {
            cacheDirPath = null;
        }

        return cacheDirPath;
    }
}
