package com.alibaba.wireless.windvane.util;

import android.content.Intent;

/**
 * The form data a web screen's page is to be posted with, carried by the screen's intent.
 */
public class WVPostDataUtil {
    public static final String EXTRA_POST_DATA = "postData";

    /**
     * The bytes under "postData" (bytes or text); null loads the page with a plain GET.
     */
    public static byte[] getPostData(Intent intent) {
        if (intent == null) {
            return null;
        }
        byte[] data = intent.getByteArrayExtra(EXTRA_POST_DATA);
        if (data == null) {
            String text = intent.getStringExtra(EXTRA_POST_DATA);
            if (text != null) {
                data = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return data;
    }
}
