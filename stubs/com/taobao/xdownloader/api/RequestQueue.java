/* Replacement for the file-download SDK (xdownloader): downloads with HttpURLConnection on a background thread. */
package com.taobao.xdownloader.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs each added request on a small thread pool: HTTP GET into cachePath/name, with progress,
 * retries of the request's policy, and stop/cancel.
 */
public class RequestQueue {
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_HTTP = -2;
    public static final int ERROR_FILE = -3;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Map<Request, Future<?>> running = new ConcurrentHashMap<>();

    public void add(final Request request) {
        running.put(request, executor.submit(() -> {
            try {
                run(request);
            } finally {
                running.remove(request);
            }
        }));
    }

    public void cancel(Request request) {
        request.stop();
        Future<?> future = running.remove(request);
        if (future != null) {
            future.cancel(true);
        }
    }

    private void run(Request request) {
        DownloadListener listener = request.listener;
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onStart();
        }
        int attempts = request.retryPolicy.getMaxRetries() + 1;
        int code = ERROR_NETWORK;
        String message = "not started";
        for (int i = 0; i < attempts && !request.stopped; i++) {
            HttpURLConnection connection = null;
            File target = new File(request.cachePath, request.name);
            try {
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    code = ERROR_HTTP;
                    message = "HTTP " + status;
                    continue;
                }
                long total = connection.getContentLengthLong();
                File parent = target.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    code = ERROR_FILE;
                    message = "can't create " + parent;
                    break;
                }
                long finished = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        if (request.stopped) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        finished += n;
                        if (listener != null) {
                            listener.onProgress(finished, total);
                        }
                    }
                }
                if (request.stopped) {
                    target.delete();
                    break;
                }
                if (listener != null) {
                    listener.onCompleted(false, System.currentTimeMillis() - start, target.getAbsolutePath());
                }
                return;
            } catch (java.io.IOException e) {
                code = ERROR_NETWORK;
                message = String.valueOf(e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        if (listener != null) {
            if (request.stopped) {
                listener.onCanceled();
            } else {
                listener.onError(code, message);
            }
        }
    }
}
