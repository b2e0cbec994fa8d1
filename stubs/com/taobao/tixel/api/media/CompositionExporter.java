/* Stand-in for the recording/editing engine's (tixel) exporter: no encoder runs on the host, so the document's first video clip is copied to the output path; progress (what 0) is the position in seconds reached, as the share of bytes copied times the document's duration. Shard mask and encode settings are kept but not applied. */
package com.taobao.tixel.api.media;

import android.os.Handler;
import android.os.Looper;

import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.v1.TixelDocument;
import com.taobao.tixel.dom.v1.VideoTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CompositionExporter {
    private final TixelDocument document;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnEventCallback<CompositionExporter, String> onCompletionCallback;

    private OnEventCallback<CompositionExporter, Throwable> onErrorCallback;

    private OnProgressCallback<CompositionExporter> onProgressCallback;

    private File outputPath;

    private int shardMask = -1;

    private volatile boolean cancelled;

    public CompositionExporter(TixelDocument document) {
        this.document = document;
    }

    public void setShardMask(int shardMask) {
        this.shardMask = shardMask;
    }

    public void setOnCompletionCallback(OnEventCallback<CompositionExporter, String> callback) {
        this.onCompletionCallback = callback;
    }

    public void setOnErrorCallback(OnEventCallback<CompositionExporter, Throwable> callback) {
        this.onErrorCallback = callback;
    }

    public void setOnProgressCallback(OnProgressCallback<CompositionExporter> callback) {
        this.onProgressCallback = callback;
    }

    public void setOutputPath(File outputPath) {
        this.outputPath = outputPath;
    }

    /** The document's duration in seconds. */
    public float getDuration() {
        return document.getDuration();
    }

    /** Runs the export on a worker thread; callbacks arrive on the main thread. */
    public void start() {
        cancelled = false;
        new Thread(this::export, "CompositionExporter").start();
    }

    /** Stops the export; no callback follows and the partial output is deleted. */
    public void cancel() {
        cancelled = true;
    }

    private void export() {
        try {
            VideoTrack clip = findVideoTrack(document.getDocumentElement());
            if (clip == null || clip.getPath() == null) {
                throw new FileNotFoundException("document has no video clip");
            }
            if (outputPath == null) {
                throw new IllegalStateException("no output path");
            }
            File source = new File(clip.getPath());
            long total = Math.max(1, source.length());
            long copied = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(outputPath)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    copied += n;
                    final float position = copied / (float) total * getDuration();
                    post(() -> {
                        if (onProgressCallback != null) {
                            onProgressCallback.onProgress(this, 0, position);
                        }
                    });
                }
            }
            if (cancelled) {
                outputPath.delete();
                return;
            }
            final String path = outputPath.getPath();
            post(() -> {
                if (onCompletionCallback != null) {
                    onCompletionCallback.onEvent(this, path);
                }
            });
        } catch (IOException | RuntimeException e) {
            post(() -> {
                if (onErrorCallback != null) {
                    onErrorCallback.onEvent(this, e);
                }
            });
        }
    }

    private void post(Runnable runnable) {
        handler.post(() -> {
            if (!cancelled) {
                runnable.run();
            }
        });
    }

    private static VideoTrack findVideoTrack(Node node) {
        if (node instanceof VideoTrack) {
            return (VideoTrack) node;
        }
        for (Node child : node.getChildNodes()) {
            VideoTrack found = findVideoTrack(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
