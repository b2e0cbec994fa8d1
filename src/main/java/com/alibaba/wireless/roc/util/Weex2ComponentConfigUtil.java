package com.alibaba.wireless.roc.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a Weex 2 component's render config (width, height, wxRenderMode, wx_opaque ...) from the
 * query of its template URL.
 */
public class Weex2ComponentConfigUtil {

    public static Map<String, String> getConfigFromUrl(String url) {
        Map<String, String> config = new HashMap<>();
        try {
            Uri uri = Uri.parse(url);
            for (String name : uri.getQueryParameterNames()) {
                config.put(name, uri.getQueryParameter(name));
            }
        } catch (Exception e) {
            // Not a hierarchical URL: no config.
        }
        return config;
    }
}
