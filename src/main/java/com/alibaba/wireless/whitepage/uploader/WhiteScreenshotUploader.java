/*
 * Saves a bitmap as a JPEG in the app's cache folder, then hands the file to the upload SDK and
 * reports the outcome through one callback. A failed save calls the callback at once, on the
 * caller's thread, and no upload starts. Otherwise the SDK listener calls back on success, failure
 * or cancel, while start, pause, wait, resume and progress are ignored.
 */
package com.alibaba.wireless.whitepage.uploader;

import android.graphics.Bitmap;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.util.AppUtil;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Uploads white screen shots through the file upload SDK. The shot is written to a file in the
 * cache folder "white_screen" before the call returns, so the caller may recycle the
 * bitmap at once.
 */
public class WhiteScreenshotUploader {

    private static final String TAG = "WhiteScreenshotUploader";
    /**
     * Subfolder of the app cache that both the debug shot and the uploaded shots are written to.
     */
    private static final String DIR = "white_screen";

    /** Told once the upload ends: its address when it succeeded, else the failure. */
    public interface UploadCallback {
        void onFinish(boolean isSucceed, String url, String msg);
    }

    /** Keeps the last shot checked as "temp.jpg" in the cache folder, to look at while debugging. */
    public static void saveTempSnapshot(Bitmap bitmap) {
        try {
            // Each call overwrites the same file, so only the last shot is kept.
            save(bitmap, "temp.jpg");
        } catch (IOException e) {
            Log.e(TAG, "saveTempSnapshot failed: " + e);
        }
    }

    /**
     * The file name is used as given, so a repeated name overwrites the earlier shot in the
     * folder.
     */
    public static void uploadScreenshot(final String bizType, String fileName, Bitmap bitmap, final UploadCallback callback) {
        final File file;
        try {
            file = save(bitmap, fileName);
        } catch (IOException e) {
            // The callback must not be null; here it runs before uploadScreenshot returns.
            callback.onFinish(false, null, e.toString());
            return;
        }
        IUploaderTask task = new IUploaderTask() {
            @Override
            public String getFilePath() {
                return file.getAbsolutePath();
            }

            @Override
            public String getBizType() {
                return bizType;
            }

            @Override
            public String getFileType() {
                return ".jpg";
            }

            @Override
            public Map<String, String> getMetaInfo() {
                // No meta information is sent with the file.
                return null;
            }
        };
        UploaderCreator.get().uploadAsync(task, new ITaskListener() {
            @Override
            public void onStart(IUploaderTask task) {
            }

            @Override
            public void onPause(IUploaderTask task) {
            }

            @Override
            public void onWait(IUploaderTask task) {
            }

            @Override
            public void onResume(IUploaderTask task) {
            }

            @Override
            public void onCancel(IUploaderTask task) {
                callback.onFinish(false, null, "cancelled");
            }

            @Override
            public void onFailure(IUploaderTask task, TaskError error) {
                // A null error gives a null message.
                callback.onFinish(false, null, error == null ? null : error.info);
            }

            @Override
            public void onSuccess(IUploaderTask task, ITaskResult result) {
                // The file's address as the upload service returns it.
                callback.onFinish(true, result.getFileUrl(), null);
            }

            @Override
            public void onProgress(IUploaderTask task, int progress) {
            }
        }, null);
    }

    private static File save(Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(AppUtil.getApplication().getCacheDir(), DIR);
        // Creates the folder on first use; a folder that already exists is left as it is.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 80; try-with-resources closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }
}
