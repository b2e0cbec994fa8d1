/* Replacement for the file-download SDK (xdownloader): downloads with HttpURLConnection on a background thread. */
package com.taobao.xdownloader.impl;

/**
 * Retries a failed download up to {@link #getMaxRetries()} more times.
 */
public class DefaultRetryPolicy {
    private final int maxRetries;

    public DefaultRetryPolicy() {
        this(2);
    }

    public DefaultRetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public int getMaxRetries() {
        return maxRetries;
    }
}
