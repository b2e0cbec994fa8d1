/* Stand-in for the recording/editing engine (tixel): single thumbnails of a video, read with the platform's MediaMetadataRetriever on a worker thread and handed to the callback on the main thread. */
package com.taobao.tixel.api.android;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

public class Thumbnailer {

    public interface Callback {
        /** bitmap: the frame, or null when none could be read. */
        void onThumbnail(Bitmap bitmap);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    /** The frame of the file at timeUs, scaled so its longer side is at most size (size <= 0: as is). */
    public void requestThumbnail(String path, long timeUs, int size, Callback callback) {
        new Thread(() -> {
            Bitmap frame = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (RuntimeException ignore) {
                // unreadable source: no thumbnail
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignore) {
                }
            }
            if (frame != null && size > 0 && Math.max(frame.getWidth(), frame.getHeight()) > size) {
                float scale = size / (float) Math.max(frame.getWidth(), frame.getHeight());
                frame = Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                        Math.max(1, Math.round(frame.getHeight() * scale)), true);
            }
            final Bitmap result = frame;
            main.post(() -> callback.onThumbnail(result));
        }, "Thumbnailer").start();
    }
}
