/*
 * Computes a lowercase hex digest of an installed package's signing certificate: it fetches the
 * signatures through PackageManager and hashes one of them with MessageDigest.
 */
package com.alibaba.openid.oppo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.alibaba.wireless.depdog.Dog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class OppoUtil {
    static{
        Dog.watch(204,"com.alibaba.android:openid");
    }

    /**
     * Only the algorithm "SHA1" gives a result; any other name, or a package that cannot be found,
     * gives null. Only the first signature is hashed, because the loop returns on its first pass.
     */
    static String calcPkgSigSHA1(Context context, String pkgName, String algorithm) {
        Signature[] sigs = getPkgSig(context, pkgName);
        if (sigs != null) {
            for (Signature sig : sigs) {
                if ("SHA1".equals(algorithm)) {
                    return messageDigest(sig, "SHA1");
                }
            }
        }
        return null;
    }

    private static Signature[] getPkgSig(Context context, String pkgName) {
        Signature[] sigs = null;
        try {
            // A lookup failure, such as a package that is not installed, is printed and leaves the
            // result null.
            sigs = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sigs;
    }

    private static String messageDigest(Signature sig, String algorithm) {
        byte[] sigBytes = sig.toByteArray();
        String digStr = null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            if (md == null) {
                return null;
            }
            byte[] digester = md.digest(sigBytes);
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digester) {
                // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps exactly two
                // with any leading zero. Byte 0x0A becomes 0x10A, then "10a", then "0a"; byte -1
                // masks to 0xFF, giving "1ff" and then "ff".
                String str = Integer.toHexString(b & 0xFF | 0x100).substring(1, 3);
                stringBuilder.append(str);
            }
            digStr = stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digStr;
    }
}
