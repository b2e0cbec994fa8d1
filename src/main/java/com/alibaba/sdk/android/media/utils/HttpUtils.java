/*
 * open prepares a connection with method, timeouts, no caching, a User-Agent and the caller's
 * headers; get and post build a NetworkResponse from it and then disconnect. Because disconnect
 * follows in finally, whatever NetworkResponse needs must be read in its constructor.
 */
package com.alibaba.sdk.android.media.utils;

import android.content.Context;

import com.alibaba.sdk.android.media.core.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Plain HTTP GET and POST of the media SDK over HttpURLConnection; the answer comes back as a
 * NetworkResponse, whatever its status.
 */
public final class HttpUtils {
    private static volatile Context sContext;

    public static void init(Context context) {
        // The application context is stored, not the given one; null clears it.
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static NetworkResponse get(String url) throws Exception {
        return get(url, null);
    }

    public static NetworkResponse get(String url, Map<String, String> header) throws Exception {
        HttpURLConnection connection = open(url, "GET", header);
        try {
            return new NetworkResponse(connection);
        } finally {
            connection.disconnect();
        }
    }

    public static NetworkResponse post(String url, Map<String, String> header, ByteArrayEntity entity) throws Exception {
        HttpURLConnection connection = open(url, "POST", header);
        try {
            connection.setDoOutput(true);
            // Content-Type is set only when the entity has one.
            if (entity.getContentType() != null) {
                connection.setRequestProperty("Content-Type", entity.getContentType());
            }
            // The body streams without buffering, so exactly getContentLength bytes must be
            // written or the request fails.
            connection.setFixedLengthStreamingMode(entity.getContentLength());
            OutputStream out = connection.getOutputStream();
            try {
                entity.writeTo(out);
            } finally {
                // The output is closed before the response is read, which ends the request body.
                out.close();
            }
            return new NetworkResponse(connection);
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url, String method, Map<String, String> header) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(Config.HTTP_CONNECT_TIMEOUT);
        connection.setReadTimeout(Config.HTTP_READ_TIMEOUT);
        connection.setUseCaches(false);
        connection.setRequestProperty("User-Agent", Config.SDK_TYPE + "/" + Config.SDK_VERSION);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                // Entries with a null key or value are skipped rather than sent.
                if (entry.getKey() != null && entry.getValue() != null) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
        }
        return connection;
    }
}
