/*
 * Small file helpers for deleting a file or a whole directory tree, and for reading a file or an
 * app asset into a String. Reads go through a buffered reader in 2048-char chunks that are
 * appended to a StringBuilder. Failures are swallowed, so callers must check the result: a failed
 * file read gives null and a failed asset read gives an empty string.
 */
package com.taobao.taopai.business.image.util;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class FileUtils {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete does not
     * remove a non-empty directory. The results of delete are ignored, so a deletion that only
     * partly succeeds goes unnoticed.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        }
        file.delete();
    }

    /**
     * 删除文件
     *
     * @param filePath
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        // A path that does not exist returns quietly without touching anything.
        if (!file.exists()) {
            return;
        }
        deleteFile(file);
    }

    public static String readFile(File file, Charset charset) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // available() only estimates the remaining bytes, so it serves as the starting
            // capacity and the builder grows as needed.
            StringBuilder sb = new StringBuilder(fileInputStream.available());
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(fileInputStream, charset));
            char[] chars = new char[2048];
            int readLen = inputReader.read(chars);
            while (readLen > 0) {
                sb.append(chars, 0, readLen);
                readLen = inputReader.read(chars);
            }
            inputReader.close();
            return sb.toString();
        } catch (Exception e) {
            // Any exception, such as one for a missing file, is printed. The finally block closes
            // the stream, and the method then falls through to return null.
            e.printStackTrace();
        } finally {
            try {
                if (null != fileInputStream) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String readFile(String fileName, Context context) {
        InputStream fileInputStream = null;
        try {

            fileInputStream = context.getAssets().open(fileName);
            StringBuilder sb = new StringBuilder(fileInputStream.available() + 10);
            // No charset is given, so asset text is decoded with the platform default.
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(fileInputStream));
            char[] chars = new char[2048];
            int readLen = inputReader.read(chars);
            while (readLen > 0) {
                sb.append(chars, 0, readLen);
                readLen = inputReader.read(chars);
            }
            inputReader.close();
            try {
                if (null != fileInputStream) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            return sb.toString();
        } catch (IOException e) {
            if (null != fileInputStream) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            // On failure the asset variant returns an empty string, not null as the File variant
            // does.
            return "";
        }
    }

    public static String readFile(File file) {
        return readFile(file, Charset.defaultCharset());
    }

}
