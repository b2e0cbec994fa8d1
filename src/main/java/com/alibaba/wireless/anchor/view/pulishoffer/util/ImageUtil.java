package com.alibaba.wireless.anchor.view.pulishoffer.util;

/**
 * Image helpers of the anchor pages.
 */
public class ImageUtil {

    /** Told whether an image was uploaded, with its URL when it was. */
    public interface BitmapUploadCallback {
        void onFinish(boolean success, String url);
    }
}
