package com.taobao.message.kit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sizes of picture thumbnails in the chat, and the pictures a sent picture or video needs: a
 * video's cover, copies of files the app can't read by path, pictures scaled to the size sent.
 */
public class ThumbnailUtils {

    /**
     * Longest side of a thumbnail, in pixels.
     */
    private static final int MAX_SIDE = 400;

    /**
     * The thumbnail size of a picture of width by height: the same shape, its longer side at most
     * MAX_SIDE; null for a picture without size.
     */
    public static int[] calculateThumailSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        if (width <= MAX_SIDE && height <= MAX_SIDE) {
            return new int[]{width, height};
        }
        if (width >= height) {
            return new int[]{MAX_SIDE, Math.max(1, height * MAX_SIDE / width)};
        }
        return new int[]{Math.max(1, width * MAX_SIDE / height), MAX_SIDE};
    }

    /**
     * The cover picture of a video: the path as given when it is a picture already; else a frame of
     * the video (a file path, or a "video://?path=..." link of the media pages) saved as a JPEG in
     * the cache. Null when no frame can be read.
     */
    public static String getThumbailByVideoPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String videoPath = path;
        if (path.startsWith("video://")) {
            videoPath = Uri.parse(path).getQueryParameter("path");
        } else if (isPicture(path)) {
            return path;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            return frame != null ? save(frame, "video_cover") : null;
        } catch (RuntimeException e) {
            MessageLog.e("ThumbnailUtils", "no frame of " + videoPath + ": " + e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    /**
     * A copy in the cache of a picture the app can't read by path (a content link); the path as
     * given when it can't be copied.
     */
    public static String copyImage(String path) {
        return copy(path, ".jpg");
    }

    public static String copyVideo(String path) {
        return copy(path, ".mp4");
    }

    private static String copy(String path, String suffix) {
        File dir = new File(Env.getApplication().getCacheDir(), "media_copy");
        File out = new File(dir, System.currentTimeMillis() + suffix);
        try (InputStream in = Env.getApplication().getContentResolver().openInputStream(Uri.parse(path))) {
            if (in == null || (!dir.exists() && !dir.mkdirs())) {
                return path;
            }
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    os.write(buffer, 0, read);
                }
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            MessageLog.e("ThumbnailUtils", "can't copy " + path + ": " + e);
            return path;
        }
    }

    /**
     * Reads the picture's size into outOptions; a picture whose longer side is over maxSide is
     * scaled down to it and saved as a JPEG in the cache, whose path (and size) are answered. Null
     * when the path is no picture. (Whether the original was asked for doesn't change the size.)
     */
    public static String decodePath(String path, BitmapFactory.Options outOptions, boolean original, int maxSide) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        outOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, outOptions);
        outOptions.inJustDecodeBounds = false;
        int longer = Math.max(outOptions.outWidth, outOptions.outHeight);
        if (longer <= 0) {
            return null;
        }
        if (longer <= maxSide) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * maxSide / longer),
                Math.max(1, bitmap.getHeight() * maxSide / longer), true);
        outOptions.outWidth = scaled.getWidth();
        outOptions.outHeight = scaled.getHeight();
        return save(scaled, "scaled");
    }

    private static boolean isPicture(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    private static String save(Bitmap bitmap, String folder) {
        File dir = new File(Env.getApplication().getCacheDir(), folder);
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            MessageLog.e("ThumbnailUtils", "can't save " + out + ": " + e);
            return null;
        }
    }
}
