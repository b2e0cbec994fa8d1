package com.alibaba.wireless.cybertron.binding;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Page options from a page URL: each query parameter, plus the URL itself under "URL".
 */
public class LayoutProtocolUrlParse {

    public static Map<String, String> parse(String url) {
        Map<String, String> options = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return options;
        }
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                options.put(key, uri.getQueryParameter(key));
            }
        }
        options.put("URL", url);
        return options;
    }
}
