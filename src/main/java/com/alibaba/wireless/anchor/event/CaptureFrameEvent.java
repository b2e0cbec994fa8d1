/*
 * Asks a subscriber to capture a frame and to report the upload result through the stored
 * callback.
 */
package com.alibaba.wireless.anchor.event;

import com.alibaba.wireless.anchor.view.pulishoffer.util.ImageUtil;

public class CaptureFrameEvent {
    public CaptureFrameEvent(ImageUtil.BitmapUploadCallback callback) {
        this.mCallback = callback;
    }

    public ImageUtil.BitmapUploadCallback mCallback;
}
