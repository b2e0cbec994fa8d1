package com.alibaba.wireless.widget;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Query parameters of page urls.
 */
public class UriUtils {

    /**
     * The value of the query parameter, or null (also for an unparseable url).
     */
    public static String getURLParamValue(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.isHierarchical() ? uri.getQueryParameter(key) : null;
    }

    /**
     * The url with the parameter set to the value (replacing an earlier value of it).
     */
    public static String inputURL(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String v : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, v);
                }
            }
        }
        builder.appendQueryParameter(key, value);
        return builder.build().toString();
    }
}
