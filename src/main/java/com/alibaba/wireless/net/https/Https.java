package com.alibaba.wireless.net.https;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Opens plain HTTP(S) connections with the app's defaults.
 */
public class Https {

    private static final int TIMEOUT_MS = 15000;

    public enum Method {
        GET,
        POST
    }

    /**
     * A connection to the URL, not yet connected, with the method and the request headers set.
     */
    public static HttpURLConnection getDefaultHttpsURLConnection(String url, Map<String, String> headers, Method method) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            return connection;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
