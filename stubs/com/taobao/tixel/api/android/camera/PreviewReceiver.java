/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.android.camera;

import com.taobao.taopai.media.ImageDescription;
import com.taobao.taopai.media.TimedImage;

/**
 * Receives the camera's preview images.
 */
public interface PreviewReceiver {
    void onPreviewConfigure(ImageDescription description);

    void onPreviewFrame(TimedImage<?> image);
}
