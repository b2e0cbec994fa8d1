// Stand-in for the image URL strategy: picks the image URL to load for a view size. Sized variants come
// from the image CDN, which is not part of the app, so the original URL is the one loaded.
package com.taobao.tao.util;

import com.taobao.tao.image.ImageStrategyConfig;

public class ImageStrategyDecider {

    public static String decideUrl(String url, Integer width, Integer height, ImageStrategyConfig config) {
        return url;
    }
}
