/*
 * Stores sub-resource bytes as files in a fixed subfolder of the app's private files directory,
 * each file named by the lowercase hex MD5 of its key, and reads them back. saveSubResource writes
 * a buffer, then reopens the file and keeps it only if its available byte count equals
 * contentLength. getSubResourceByUrl hashes a URL the same way to find the file, so bytes saved
 * under a URL key are read back by that URL. Failures in saving and reading are printed and
 * reported as null, while getFileSize throws them to the caller.
 */
package com.alibaba.wireless.windvane.pagecache.downloader.SDCardUtil;

import android.text.TextUtils;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.pagecache.downloader.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SubResFileUtil {
    private static final File DIR_FILE;

    static {
        // Resolved once when the class loads; the folder itself is created lazily in
        // saveSubResource.
        DIR_FILE = new File(AppUtil.getApplication().getFilesDir(), "1688quick");
    }

    /**
     * Returns 0 for a missing file; otherwise it returns the available count of a fresh stream,
     * and open failures are thrown.
     */
    public static int getFileSize(File file) throws Exception {
        int size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        return size;
    }


    /**
     * Returns the stored file, or null on a null buffer, an empty key, an unusable folder, a
     * failed create, a write error or a length mismatch; with a 10-byte buffer and contentLength 4
     * only the first 4 bytes are stored.
     */
    public static File saveSubResource(String key, byte[] buffer, int contentLength) {
        if (buffer == null || TextUtils.isEmpty(key)) {
            return null;
        }
        if (!DIR_FILE.exists()) {
            DIR_FILE.mkdirs();
        }
        if (!DIR_FILE.exists()) {
            return null;
        }
        String md5Key = stringToMD5(key);
        File appLaunchRecordFile = new File(DIR_FILE, md5Key);
        // An existing entry for the same key is replaced, not appended to.
        if (appLaunchRecordFile.exists()) {
            appLaunchRecordFile.delete();
        }
        try {

            appLaunchRecordFile.createNewFile();
        } catch (IOException e) {
            // 正常情况不应该出错
            e.printStackTrace();
        }

        // A createNewFile failure is only printed above, so existence is checked here instead.
        if (!appLaunchRecordFile.exists()) {
            // 如果相关文件创建失败就不需要后面的操作了
            return null;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(appLaunchRecordFile);
            fos.write(buffer, 0, contentLength);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // 因为这里写入有问题，导致基于这个的文件是没有意义的
            appLaunchRecordFile = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null here means the write in the block above failed.
        if (appLaunchRecordFile == null) {
            return null;
        }

        // 做一层校验，确认写入的长度与预期一致
        boolean isLegal = false;
        FileInputStream fis = null;
        int availableCount = -1;
        try {
            fis = new FileInputStream(appLaunchRecordFile);
            availableCount = fis.available();
            // If contentLength is 4 but only 3 bytes are on disk, this is false and the partial
            // file is deleted below.
            isLegal = availableCount == contentLength;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!isLegal) {
            appLaunchRecordFile.delete();
            appLaunchRecordFile = null;
        }

        return appLaunchRecordFile;


    }



    public static File getSubResourceDir() {
        return DIR_FILE;
    }

    /**
     * Finds the file by the MD5 of the url, matching the naming in saveSubResource; returns null
     * for an empty url, a missing file or a read error.
     */
    public static byte[] getSubResourceByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = new File(DIR_FILE, stringToMD5(url));
        byte[] tra = null;
        if (file.exists()) {
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(file.getAbsoluteFile());
                // The read length is the stream's available count taken before reading.
                tra = StreamUtil.getSafeInput(fin, fin.available());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fin != null) {
                    try {
                        fin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return tra;
    }

    /**
     * Same read as getSubResourceByUrl, but it takes an explicit path and does no hashing.
     */
    public static byte[] getSubResourceByFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        byte[] tra = null;
        if (file.exists()) {
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(file.getAbsoluteFile());
                tra = StreamUtil.getSafeInput(fin, fin.available());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fin != null) {
                    try {
                        fin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return tra;
    }


    /**
     * Hex-encodes the MD5 digest of the UTF-8 bytes into 32 lowercase characters; returns null if
     * MD5 or UTF-8 is unavailable, and a null string throws NullPointerException.
     */
    public static String stringToMD5(String string) {
        String md5Str = null;
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Pads small bytes so that 0x0a gives "0a" rather than "a", keeping two characters
                // per byte.
                if ((b & 0xFF) < 0x10) hex.append("0");
                hex.append(Integer.toHexString(b & 0xFF));
            }
            md5Str = hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return md5Str;
    }

}
