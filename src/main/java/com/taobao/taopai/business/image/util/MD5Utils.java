/*
 * Hashes strings with MD5, taking their bytes in the platform default charset. The digest is then
 * reduced either to a base-36 string or to a long built from its first eight bytes.
 */
package com.taobao.taopai.business.image.util;

import com.alibaba.wireless.depdog.Dog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static final String HASH_ALGORITHM = "MD5";
    private static final int RADIX = 10 + 26;

    private static final long mod = 8;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * MD5转换函数
     *
     * @param data 明文
     * @return 密文
     */
    public static String encrypt(String data) {
        byte[] md5 = getMD5(data.getBytes());
        // BigInteger reads the 16 digest bytes as a signed number, and abs() removes the sign, so
        // the base-36 text never starts with '-'.
        BigInteger bigInt = new BigInteger(md5);
        return bigInt.abs().toString(RADIX);
    }

    public static byte[] getMD5(byte[] data) {
        byte[] hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
            digest.update(data);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

    public static long md5sum(String data) {
        byte[] md5 = getMD5(data.getBytes());
        // Big-endian: byte 0 ends up as the highest of the eight bytes packed into the long.
        long ret = md5[0] & 0xFF;
        for (int i = 1; i < 8; i++) {
            ret <<= 8;
            ret += (md5[i] & 0xFF);
        }
        // A set top bit makes the value negative. In that case the sign bit is cleared and the
        // value is folded to ret % 100 + 8, which lies in 8..107; for example, a remainder of 42
        // gives 50. Non-negative values are returned whole.
        if (ret < 0) {
            ret = ret & Long.MAX_VALUE;
            ret = ret % 100;
            ret += mod;
        }
        return ret;
    }
}
