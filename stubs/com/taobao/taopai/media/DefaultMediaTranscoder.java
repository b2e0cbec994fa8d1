/*
 * Stand-in for the media engine's (taopai) transcoder: no encoder runs on the host, so start() copies the
 * input file to the output path on a worker thread, reporting progress and the end (or the error when the
 * input can't be read) on the handler it was made with. Size, time range and encoder options are kept
 * but not applied.
 */
package com.taobao.taopai.media;

import android.os.Handler;

import com.taobao.taopai.mediafw.MediaPipelineException;
import com.taobao.taopai.opengl.GraphicsDevice;
import com.taobao.tixel.api.media.OnProgressCallback;
import com.taobao.tixel.graphics.opengl.Draw2D;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DefaultMediaTranscoder {

    public interface Callback {
        void onComplete(DefaultMediaTranscoder transcoder);

        void onError(DefaultMediaTranscoder transcoder, MediaPipelineException exception);
    }

    private final Handler handler;
    private File inputPath;
    private File outputPath;
    private long startUs;
    private long endUs;
    private int width;
    private int height;
    private Callback callback;
    private OnProgressCallback<DefaultMediaTranscoder> progressCallback;
    private volatile boolean cancelled;
    private Thread worker;

    /**
     * The graphics device, Draw2D, encoder factory and policy are dropped here, so nothing is
     * re-encoded, whereas the engine's transcoder builds its pipeline from them.
     */
    public DefaultMediaTranscoder(GraphicsDevice device, Draw2D draw2D, Handler handler,
                                  DefaultEncoderFactory encoderFactory, int policy) {
        this.handler = handler;
    }

    public void setInputPath(File file) {
        inputPath = file;
    }

    public void setOutputPath(File file) {
        outputPath = file;
    }

    public void setTimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setProgressCallback(OnProgressCallback<DefaultMediaTranscoder> callback) {
        this.progressCallback = callback;
    }

    public void start() {
        worker = new Thread(this::copy, "DefaultMediaTranscoder");
        worker.start();
    }

    private void copy() {
        long total = inputPath.length();
        File parent = outputPath.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(inputPath); OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int n;
            while (!cancelled && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                // Progress is the share of input bytes copied so far. For example, 128 KiB written
                // of a 512 KiB file gives 0.25. An empty file reports no progress, because the
                // loop ends at once, but it still completes.
                final float progress = total > 0 ? (float) done / total : 1f;
                handler.post(() -> {
                    if (progressCallback != null) {
                        progressCallback.onProgress(this, 0, progress);
                    }
                });
            }
        } catch (IOException e) {
            final MediaPipelineException error = new MediaPipelineException(e);
            handler.post(() -> {
                if (callback != null) {
                    callback.onError(this, error);
                }
            });
            return;
        }
        if (!cancelled) {
            handler.post(() -> {
                if (callback != null) {
                    callback.onComplete(this);
                }
            });
        }
    }

    /** Stops the copy; no end is reported. */
    public void cancel() {
        cancelled = true;
    }

    public void close() {
        cancelled = true;
        worker = null;
    }
}
