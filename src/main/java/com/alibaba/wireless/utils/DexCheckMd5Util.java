/*
 * Computes a file's MD5 as a 32-character lowercase hex string. The file is streamed in chunks
 * through a digest kept per thread. Returns null if the file cannot be opened, read or hashed.
 */
package com.alibaba.wireless.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DexCheckMd5Util {

    private static final int BYTE_CACHE_SIZE = 50 * 1024;
    
    /**
     * Each thread gets its own digest, so concurrent getMD5 calls never update the same object.
     * The digest is created on first use and then reused.
     */
    private static final ThreadLocal<MessageDigest> TL_DIGEST = new ThreadLocal<>();
    
    private static MessageDigest getDigest () throws NoSuchAlgorithmException {
        MessageDigest digest = TL_DIGEST.get();
        if (digest == null) {
            digest = MessageDigest.getInstance("MD5");
            TL_DIGEST.set(digest);
        }
        
        return digest;
    }
    
    public static String getMD5 (File file) {
       return getMD5(file, BYTE_CACHE_SIZE);
    }
    
    public static String getMD5 (File file, int buffSize) {
        FileInputStream fis = null;
        try {
            MessageDigest digest = getDigest();
            // reset clears any bytes left in this thread's reused digest before the new file is
            // fed in.
            digest.reset();
            int readLen = -1;
            fis = new FileInputStream(file);
            byte[] byteBuffer = new byte[buffSize];
            
            // read can return fewer bytes than the buffer holds, so only readLen bytes are hashed.
            // buffSize changes the chunk size but not the result.
            while ((readLen = fis.read(byteBuffer)) != -1) {
                digest.update(byteBuffer, 0, readLen);
            }
            //noinspection UnnecessaryLocalVariable
            String result = bufferToHex(digest.digest());
            return result;
        } catch (Exception e) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {}
            }
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {}
            }
        }
        
        return null;
    }
    
    private static String bufferToHex(byte bytes[]) {
        return bufferToHex(bytes, 0, bytes.length);
    }

    private static String bufferToHex(byte bytes[], int m, int n) {
        StringBuffer stringbuffer = new StringBuffer(2 * n);
        int k = m + n;
        for (int l = m; l < k; l++) {
            appendHexPair(bytes[l], stringbuffer);
        }

        return stringbuffer.toString();
    }

    /**
     * The byte is split into two nibbles. For example, 0xAB gives index 10 for "a", then index 11
     * for "b".
     */
    private static void appendHexPair(byte bt, StringBuffer stringbuffer) {
        char c0 = hexDigits[(bt & 0xf0) >> 4];
        char c1 = hexDigits[bt & 0xf];
        stringbuffer.append(c0);
        stringbuffer.append(c1);
    }

    protected static final char hexDigits[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
