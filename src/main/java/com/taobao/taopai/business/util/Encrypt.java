/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string for null
 * or empty input.
 */
package com.taobao.taopai.business.util;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encrypt {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * MD5加密
     */
    public static String md5(String password) {
        if( TextUtils.isEmpty(password) ) return "";
        
        String ret = "";
        try {
            MessageDigest md;
            md = MessageDigest.getInstance("MD5");
            byte[] md5 = md.digest(password.getBytes());

            for (int i = 0; i < md5.length; i++) {
                // Bytes are signed, so adding 256 maps -1 to 255. Padding values below 16 with a 0
                // keeps two hex digits per byte.
                int tmp = md5[i];
                if (tmp < 0)
                    tmp += 256;

                if (tmp < 16)
                    ret += "0";

                ret += Integer.toHexString(tmp);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If MD5 is unavailable, the input itself is returned instead of a digest.
            ret = password;
        }

        return (ret);
    }

}
