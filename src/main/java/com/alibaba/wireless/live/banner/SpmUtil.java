package com.alibaba.wireless.live.banner;

import android.net.Uri;

/**
 * Reads the spm that a page link carries.
 */
public class SpmUtil {

    /** The link's "spm" query parameter, or null when it has none or is no hierarchical URL. */
    public static String getSpmInUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            return uri.isHierarchical() ? uri.getQueryParameter("spm") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
