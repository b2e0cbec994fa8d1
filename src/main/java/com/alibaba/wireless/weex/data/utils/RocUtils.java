package com.alibaba.wireless.weex.data.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells which container a page URL is meant for.
 */
public class RocUtils {

    /**
     * A URL is a weex page when it says so (wh_weex=true) or names its weex bundle (_wx_tpl).
     */
    public static boolean isWeex(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return false;
        }
        return "true".equalsIgnoreCase(uri.getQueryParameter("wh_weex"))
                || !TextUtils.isEmpty(uri.getQueryParameter("_wx_tpl"));
    }
}
