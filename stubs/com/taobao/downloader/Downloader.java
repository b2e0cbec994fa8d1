/*
 * Replacement for the file downloader SDK: downloads the files of a request one after another on a
 * background thread, by their links (URLConnection: file, http, https), into the request's folder, and
 * reports progress, each file's end and the request's end on the main thread. A link that cannot be read
 * (no network on the host) ends in onDownloadError.
 */
package com.taobao.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {

    public static final int ERROR_IO = -1;
    public static final int ERROR_CANCELLED = -2;

    private static final Downloader INSTANCE = new Downloader();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final AtomicInteger mNextId = new AtomicInteger(1);
    private final Set<Integer> mCancelled = Collections.synchronizedSet(new HashSet<>());

    public static Downloader getInstance() {
        return INSTANCE;
    }

    /** Starts the request; answers its id for {@link #cancel(int)}. */
    public int download(final DownloadRequest request, final DownloadListener listener) {
        final int id = mNextId.getAndIncrement();
        mExecutor.execute(() -> run(id, request, listener));
        return id;
    }

    /** Downloads one link into the cache folder of the business; answers the request id. */
    public int fetch(String url, String bizId, DownloadListener listener) {
        DownloadRequest request = new DownloadRequest();
        request.downloadParam.bizId = bizId;
        Item item = new Item();
        item.url = url;
        request.downloadList.add(item);
        return download(request, listener);
    }

    /** Stops the request before its next file; its files end with an error. */
    public void cancel(int id) {
        mCancelled.add(id);
    }

    /**
     * This replacement posts only progress, each file's finish or error, and the request's end. It
     * never posts onDownloadStateChange, while the SDK also reports when a file starts and stops
     * downloading.
     */
    private void run(int id, DownloadRequest request, DownloadListener listener) {
        boolean allSucceeded = true;
        File dir = folder(request);
        for (Item item : request.downloadList) {
            String name = TextUtils.isEmpty(item.name) ? Uri.parse(String.valueOf(item.url)).getLastPathSegment() : item.name;
            if (name == null) {
                name = String.valueOf(String.valueOf(item.url).hashCode());
            }
            File target = new File(dir, name);
            if (mCancelled.contains(id)) {
                allSucceeded = false;
                post(() -> listener.onDownloadError(item.url, ERROR_CANCELLED, "cancelled"));
                continue;
            }
            if (request.downloadParam.useCache && target.isFile() && target.length() > 0) {
                post(() -> listener.onDownloadFinish(item.url, target.getAbsolutePath()));
                continue;
            }
            try {
                copy(item.url, target, listener);
                post(() -> listener.onDownloadFinish(item.url, target.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                allSucceeded = false;
                target.delete();
                String message = String.valueOf(e.getMessage());
                post(() -> listener.onDownloadError(item.url, ERROR_IO, message));
            }
        }
        mCancelled.remove(id);
        final boolean result = allSucceeded;
        post(() -> listener.onFinish(result));
    }

    private File folder(DownloadRequest request) {
        File dir;
        if (!TextUtils.isEmpty(request.downloadParam.fileStorePath)) {
            dir = new File(request.downloadParam.fileStorePath);
        } else {
            Context context = application();
            String biz = TextUtils.isEmpty(request.downloadParam.bizId) ? "default" : request.downloadParam.bizId;
            dir = new File(new File(context.getCacheDir(), "downloader"), biz);
        }
        dir.mkdirs();
        return dir;
    }

    private void copy(String url, File target, DownloadListener listener) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("no link");
        }
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        long total = connection.getContentLengthLong();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            int lastProgress = -1;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        post(() -> listener.onDownloadProgress(progress));
                    }
                }
            }
        }
    }

    private void post(Runnable runnable) {
        mMain.post(runnable);
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
