/* Stand-in for the recording/editing engine's (tixel) clip/join task: no encoder runs on the host, so each clip's source is copied to the clip's output and the first clip becomes the joined output; progress is the share of bytes copied. Crop, size and time range are kept but not applied. */
package com.taobao.tixel.api.media.task;

import android.content.Context;
import android.net.Uri;

import com.taobao.tixel.api.media.OnProgressCallback;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaJoinTaskBuilder {
    private final List<MediaClipCreateInfo> clips = new ArrayList<>();

    private Context context;

    private File outputPath;

    public void add(MediaClipCreateInfo clip) {
        clips.add(clip);
    }

    public MediaJoinTaskBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public void setOutputPath(File outputPath) {
        this.outputPath = outputPath;
    }

    /** Scales the clip's output size down so that its longer side is at most maxLength (even sizes). */
    public void fitRectLength(MediaClipCreateInfo clip, int maxLength) {
        int longer = Math.max(clip.destWidth, clip.destHeight);
        if (maxLength <= 0 || longer <= maxLength) {
            return;
        }
        float scale = maxLength / (float) longer;
        clip.destWidth = Math.round(clip.destWidth * scale) & ~1;
        clip.destHeight = Math.round(clip.destHeight * scale) & ~1;
    }

    /** Runs the task on a worker thread; progress and the result arrive on the main thread. */
    public Single<MediaJoinCreateInfo> toSingle(OnProgressCallback<Object> progressCallback) {
        if (clips.isEmpty() || outputPath == null) {
            return Single.error(new IllegalStateException("nothing to join"));
        }
        return Single.fromCallable(() -> {
            for (int i = 0; i < clips.size(); i++) {
                MediaClipCreateInfo clip = clips.get(i);
                final int index = i;
                try (InputStream in = open(clip.source)) {
                    copy(in, clip.outputPath, progress -> {
                        if (progressCallback != null) {
                            float done = (index + progress) / clips.size();
                            AndroidSchedulers.mainThread().scheduleDirect(
                                    () -> progressCallback.onProgress(this, clips.size(), done));
                        }
                    });
                }
            }
            try (InputStream in = new FileInputStream(clips.get(0).outputPath)) {
                copy(in, outputPath, null);
            }
            MediaJoinCreateInfo result = new MediaJoinCreateInfo();
            result.outputPath = outputPath;
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private InputStream open(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("clip has no source");
        }
        if (source.getScheme() == null || "file".equals(source.getScheme())) {
            return new FileInputStream(source.getPath());
        }
        return context.getContentResolver().openInputStream(source);
    }

    private interface Progress {
        void on(float fraction);
    }

    private static void copy(InputStream in, File out, Progress progress) throws IOException {
        long total = Math.max(1, in.available());
        long copied = 0;
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
                copied += n;
                if (progress != null) {
                    progress.on(Math.min(1f, copied / (float) total));
                }
            }
        }
    }
}
