/*
 * Appends map entries to a page URL as parameters, and returns the URL unchanged when the URL or
 * the map is null.
 */
package com.alibaba.wireless.videoclip.magicwand.common.utils;

import com.alibaba.wireless.depdog.Dog;

import java.util.Iterator;
import java.util.Map;

public class UrlHelper {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static String getAbsoluteUrl(String pageUrl, Map<String, String> params){
        if (pageUrl == null || params == null) {
            return pageUrl;
        }

        StringBuffer absoluteUrl = new StringBuffer();
        absoluteUrl.append(pageUrl);
        Iterator<String> keys = params.keySet().iterator();
        while(keys.hasNext()) {
            String key = keys.next();
            // Each entry is written as &key=value with no encoding, in the map's iteration order;
            // a null value appears as the text null.
            absoluteUrl.append("&"+key+"="+ params.get(key));
        }

        return absoluteUrl.toString();
    }
}
