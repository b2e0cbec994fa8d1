/*
 * Draws the activity's decor view into a bitmap, writes it as a JPEG file in the cache folder, and
 * only then hands that file to the uploader. A failure while drawing or storing reports (false,
 * null) and stops before any upload; after that, the uploader's cancel and failure events report
 * (false, null) and its success event reports (true, url). The callback may be null, and the
 * listener is given a handler on the main looper.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Image helpers of the anchor pages.
 */
public class ImageUtil {

    /** Told whether an image was uploaded, with its URL when it was. */
    public interface BitmapUploadCallback {
        void onFinish(boolean success, String url);
    }

    /**
     * Draws the screen's window into a picture, stores it as a JPEG in the cache and uploads it
     * (to the live pictures' storage, "tblive"); the callback hears the uploaded picture's URL, or
     * false when the screen could not be drawn, stored or uploaded.
     */
    public static void captureScreenshot(Activity activity, final BitmapUploadCallback callback) {
        // Final so that the anonymous upload task below can read the path.
        final File file;
        try {
            View decor = activity.getWindow().getDecorView();
            // Bitmap.createBitmap throws on a zero width or height, which a view not yet laid out
            // reports; in that case the screenshot is 1x1 instead.
            int width = Math.max(1, decor.getWidth());
            int height = Math.max(1, decor.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The millisecond time in the name keeps successive screenshots from overwriting each
            // other.
            file = new File(activity.getCacheDir(), "live_snapshot_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                // Closing in finally releases the file even when compress throws; that exception
                // then reaches the catch below.
                out.close();
            }
            bitmap.recycle();
        } catch (Exception e) {
            // Any exception while drawing, creating the file or writing it lands here, so an
            // upload starts only after the whole file has been written.
            if (callback != null) {
                callback.onFinish(false, null);
            }
            return;
        }
        // Describes the upload to the uploader: the stored file's path, the business type, the
        // file extension and empty meta info.
        IUploaderTask task = new IUploaderTask() {
            @Override
            public String getFilePath() {
                return file.getAbsolutePath();
            }

            @Override
            public String getBizType() {
                return "tblive";
            }

            @Override
            public String getFileType() {
                return ".jpg";
            }

            @Override
            public Map<String, String> getMetaInfo() {
                return new HashMap<>();
            }
        };
        // Only the cancel, failure and success events reach the callback; start, pause, wait,
        // resume and progress are ignored.
        UploaderCreator.get().uploadAsync(task, new ITaskListener() {
            @Override
            public void onStart(IUploaderTask t) {
            }

            @Override
            public void onPause(IUploaderTask t) {
            }

            @Override
            public void onWait(IUploaderTask t) {
            }

            @Override
            public void onResume(IUploaderTask t) {
            }

            @Override
            public void onCancel(IUploaderTask t) {
                if (callback != null) {
                    callback.onFinish(false, null);
                }
            }

            @Override
            public void onFailure(IUploaderTask t, TaskError error) {
                if (callback != null) {
                    callback.onFinish(false, null);
                }
            }

            @Override
            public void onSuccess(IUploaderTask t, ITaskResult result) {
                if (callback != null) {
                    // The URL is whatever the uploader's result gives for the stored file.
                    callback.onFinish(true, result.getFileUrl());
                }
            }

            @Override
            public void onProgress(IUploaderTask t, int progress) {
            }
        }, new Handler(Looper.getMainLooper()));
    }
}
