/*
 * Finds and fetches the full-size original of a viewer picture. hasOriginalFile and the download
 * map an item to the same cache file through originalFile, so a picture downloaded once counts as
 * present afterwards. The download runs on a new thread or on the caller's, depending on async.
 */
package com.taobao.message.uibiz.mediaviewer.view.image;

import android.text.TextUtils;

import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.URLUtil;
import com.taobao.message.uibiz.mediaviewer.base.FullImageItem;
import com.taobao.message.uikit.media.query.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The original files of the viewer's pictures: whether one is on the device, and its download into
 * the app's cache.
 */
public class ImageProvider {

    private static final String TAG = "ImageProvider";

    /**
     * Whether downloads go on a thread of their own (the viewer passes true); else the caller's.
     */
    private final boolean async;

    public ImageProvider(boolean async) {
        this.async = async;
    }

    /**
     * Whether the item's original picture is on the device: its path is a local file, or its
     * original was downloaded before.
     */
    public boolean hasOriginalFile(ImageItem item) {
        if (item == null) {
            return false;
        }
        String path = item.getImagePath();
        // A local path counts only if the file exists there; network paths fall through to the
        // cache check.
        if (!TextUtils.isEmpty(path) && !URLUtil.isNetUrl(path) && new File(path).exists()) {
            return true;
        }
        File file = originalFile(item);
        return file != null && file.exists();
    }

    /**
     * Downloads the item's original into the cache, telling the progress in percent, then the
     * file's path; a failure (no link, no network) is told through onFail.
     */
    public void downloadOrginalFile(final ImageItem item, final IDownloadCallback callback) {
        // Callbacks arrive on the thread that runs this, which is the new worker thread when async
        // is true.
        Runnable download = new Runnable() {
            @Override
            public void run() {
                File file = originalFile(item);
                if (file == null) {
                    callback.onFail();
                    return;
                }
                // An earlier download is reused without going to the network, reported as 100 and
                // then success.
                if (file.exists()) {
                    callback.onProgress(100);
                    callback.onSuccess(file.getAbsolutePath());
                    return;
                }
                File part = new File(file.getPath() + ".part");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(originalUrl(item)).openConnection();
                    // getContentLength is -1 when the server sends no length; then no percentages
                    // are told before the final 100.
                    long total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(part);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Capped at 99 so that 100 comes only after the rename; for
                                // example, 5,000 of 10,000 bytes gives 50.
                                callback.onProgress((int) Math.min(99, done * 100 / total));
                            }
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    // The file appears under its final name only once the whole body was read, so
                    // hasOriginalFile does not count an interrupted download.
                    if (!part.renameTo(file)) {
                        callback.onFail();
                        return;
                    }
                    callback.onProgress(100);
                    callback.onSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    MessageLog.e(TAG, "download original failed: " + e);
                    // Drops the half-written part, so the next attempt starts from scratch.
                    part.delete();
                    callback.onFail();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        };
        if (async) {
            new Thread(download, TAG).start();
        } else {
            download.run();
        }
    }

    private static String originalUrl(ImageItem item) {
        // A FullImageItem's remote URL wins. Otherwise the image path is used only if it is itself
        // a network URL, and with neither there is nothing to download.
        if (item instanceof FullImageItem && URLUtil.isNetUrl(((FullImageItem) item).getImageUrl())) {
            return ((FullImageItem) item).getImageUrl();
        }
        return URLUtil.isNetUrl(item.getImagePath()) ? item.getImagePath() : null;
    }

    private static File originalFile(ImageItem item) {
        String url = item == null ? null : originalUrl(item);
        if (url == null) {
            return null;
        }
        File dir = new File(Env.getApplication().getCacheDir(), "original_images");
        dir.mkdirs();
        // The name is the URL's hash in hex plus its length; for example, a 40-character URL
        // hashing to 255 gives "ff_40".
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /**
     * Told of an original's download.
     */
    public interface IDownloadCallback {

        void onSuccess(String filePath);

        void onFail();

        void onProgress(int progress);
    }
}
