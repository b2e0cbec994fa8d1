/*
 * Each of the three public entry points turns its input into a file and then calls saved, which
 * announces the file and hands its absolute path to the listener. saveBitmap compresses to JPEG
 * itself, while saveBase64DecodeImage and saveUrlImage produce raw bytes that saveBytes writes
 * unchanged. newFile decides the folder and the name for every save. The URL path is asynchronous:
 * the method returns at once and the listener runs later, only if the download succeeds.
 */
package com.alibaba.wireless.share.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageDataListener;
import com.alibaba.wireless.image.ImageService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a share picture (a bitmap, a base64 text or a picture url) as a file in the album folder
 * and hands the file path to the listener. A picture that cannot be saved is logged and the
 * listener is not called.
 */
public class ImageStorageUtil {

    private static final String TAG = "ImageStorageUtil";

    public interface OnFileSavePathListener {
        void onFileSave(String filePath);
    }

    public static void saveBitmap(Context context, Bitmap bitmap, OnFileSavePathListener listener) {
        if (bitmap == null) {
            Log.w(TAG, "no bitmap to save");
            return;
        }
        File file = newFile(context, ".jpg");
        // Try-with-resources closes the stream before saved runs, so the file is complete when the
        // scanner is told about it. Quality 100 is the highest JPEG quality.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "save bitmap failed", e);
            return;
        }
        saved(context, file, listener);
    }

    /** The text may carry a data-url head ("data:image/png;base64,"). */
    public static void saveBase64DecodeImage(Context context, String base64, OnFileSavePathListener listener) {
        if (TextUtils.isEmpty(base64)) {
            Log.w(TAG, "no image data to save");
            return;
        }
        int comma = base64.indexOf(',');
        // The head is cut only when the text starts with "data:" and has a comma. For
        // "data:image/png;base64,AAAA" the comma is at index 21, so "AAAA" is decoded. Text
        // without that prefix is decoded whole.
        String data = base64.startsWith("data:") && comma > 0 ? base64.substring(comma + 1) : base64;
        byte[] bytes;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. Here that is
            // logged and the listener is not called.
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad base64 image", e);
            return;
        }
        saveBytes(context, bytes, listener);
    }

    public static void saveUrlImage(final Context context, String url, final OnFileSavePathListener listener) {
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "no image url to save");
            return;
        }
        ImageService imageService = ServiceManager.get(ImageService.class);
        // The download finishes later. Only a successful response with non-null data reaches
        // saveBytes; a failure is only logged.
        imageService.asynDownloadImageData(url, new ImageDataListener() {
            @Override
            public void onResponse(byte[] data, boolean success) {
                if (success && data != null) {
                    saveBytes(context, data, listener);
                } else {
                    Log.w(TAG, "image download failed");
                }
            }
        });
    }

    private static void saveBytes(Context context, byte[] bytes, OnFileSavePathListener listener) {
        File file = newFile(context, ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            Log.e(TAG, "save image failed", e);
            return;
        }
        saved(context, file, listener);
    }

    private static File newFile(Context context, String suffix) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "1688share");
        // mkdirs runs only when the folder is missing. If the app-files fallback also cannot be
        // made, opening the stream fails with IOException, which both writers catch and log.
        if (!dir.exists() && !dir.mkdirs()) {
            // No shared album folder (no storage permission): keep the picture in the app's files.
            dir = new File(context.getFilesDir(), "1688share");
            dir.mkdirs();
        }
        // The file name is "share_", then the current time in milliseconds, then the suffix.
        return new File(dir, "share_" + System.currentTimeMillis() + suffix);
    }

    private static void saved(Context context, File file, OnFileSavePathListener listener) {
        // Lets the gallery show the new picture.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // A null listener is allowed: the file is still written and broadcast.
        if (listener != null) {
            listener.onFileSave(file.getAbsolutePath());
        }
    }
}
