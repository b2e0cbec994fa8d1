/* Stand-in for the recording/editing engine (tixel): timeline thumbnails read with the platform's MediaMetadataRetriever on a worker thread, handed to the callback on the main thread. */
package com.taobao.tixel.api.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class TimelineThumbnailer {

    public interface OnProgressCallback {
        /** index: position of the time in the list; bitmap: the frame, or null when none could be read. */
        void onProgress(TimelineThumbnailer thumbnailer, int index, Bitmap bitmap);
    }

    private final Context context;

    private final String path;

    private final Uri uri;

    private long[] timeList = new long[0];

    private int imageSize;

    private OnProgressCallback onProgressCallback;

    private volatile boolean closed;

    public TimelineThumbnailer(Context context, String path, Uri uri) {
        this.context = context;
        this.path = path;
        this.uri = uri;
    }

    public void setOnProgressCallback(OnProgressCallback callback) {
        this.onProgressCallback = callback;
    }

    /** count frames from startUs (inclusive) to endUs (exclusive), evenly spaced; times in microseconds. */
    public void setTimeRange(long startUs, long endUs, int count) {
        long[] list = new long[Math.max(count, 0)];
        for (int i = 0; i < list.length; i++) {
            list[i] = startUs + (endUs - startUs) * i / list.length;
        }
        this.timeList = list;
    }

    public void setTimeList(long[] timeListUs) {
        this.timeList = timeListUs == null ? new long[0] : timeListUs.clone();
    }

    public void setImageSize(int size) {
        this.imageSize = size;
    }

    public void start() {
        final long[] times = timeList;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (path == null && uri != null && context != null) {
                    retriever.setDataSource(context, uri);
                } else {
                    retriever.setDataSource(path);
                }
                for (int i = 0; i < times.length && !closed; i++) {
                    Bitmap frame = retriever.getFrameAtTime(times[i], MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    final Bitmap image = scale(frame);
                    final int index = i;
                    main.post(() -> {
                        OnProgressCallback callback = onProgressCallback;
                        if (!closed && callback != null) {
                            callback.onProgress(TimelineThumbnailer.this, index, image);
                        }
                    });
                }
            } catch (RuntimeException ignore) {
                // unreadable source: no thumbnails
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignore) {
                }
            }
        }, "TimelineThumbnailer").start();
    }

    public void close() {
        closed = true;
    }

    private Bitmap scale(Bitmap frame) {
        if (frame == null || imageSize <= 0 || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return frame;
        }
        float factor = imageSize / (float) Math.max(frame.getWidth(), frame.getHeight());
        return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * factor)),
                Math.max(1, Math.round(frame.getHeight() * factor)), true);
    }
}
