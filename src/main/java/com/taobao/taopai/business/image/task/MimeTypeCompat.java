/*
 * Classifies an image type string by checking whether its lower-cased form contains a known name.
 * Null or empty strings are never accepted.
 */
package com.taobao.taopai.business.image.task;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

public class MimeTypeCompat {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static String[] SUPPORT_TYPE = {"png", "jpeg"};
    public static String GIF_TYPE = "gif";

    /**
     * Substring match: "image/PNG" and "image/jpeg" pass, but "image/jpg" fails because it does
     * not contain "jpeg".
     */
    public static boolean isSupportType(String type){
        if (TextUtils.isEmpty(type)) {
            return false;
        }

        for (int i = 0; i < SUPPORT_TYPE.length; i++) {
            if (type.toLowerCase().contains(SUPPORT_TYPE[i])){
                return true;
            }
        }
        return false;
    }

    /**
     * Example: "image/GIF" is lower-cased and contains gif, so it returns true.
     */
    public static boolean isGIFType(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (type.toLowerCase().contains(GIF_TYPE)) {
            return true;
        }
        return false;
    }
}
