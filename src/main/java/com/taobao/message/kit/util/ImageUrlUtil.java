package com.taobao.message.kit.util;

/**
 * Picture links of messages.
 */
public class ImageUrlUtil {

    /**
     * The thumbnail of a picture: sized variants are picked when it is loaded (ImageStrategyDecider),
     * so it is the picture's own link; null for an empty one.
     */
    public static String getThumbnailPath(String url) {
        return TextUtils.isEmpty(url) ? null : url;
    }
}
