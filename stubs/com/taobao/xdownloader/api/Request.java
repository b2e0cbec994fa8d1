/* Replacement for the file-download SDK (xdownloader): downloads with HttpURLConnection on a background thread. */
package com.taobao.xdownloader.api;

import com.taobao.xdownloader.impl.DefaultRetryPolicy;

/**
 * One file to download from url into cachePath/name.
 */
public class Request {
    public enum Priority { LOW, NORMAL, HIGH }

    /** Which networks the download may NOT use (NONE: any network). */
    public enum Network { NONE, MOBILE }

    final String url;
    final String cachePath;
    final String name;
    final Priority priority;
    final Network network;
    final DefaultRetryPolicy retryPolicy;
    final DownloadListener listener;
    volatile boolean stopped;

    private Request(Build b) {
        url = b.url;
        cachePath = b.cachePath;
        name = b.name;
        priority = b.priority;
        network = b.network;
        retryPolicy = b.retryPolicy == null ? new DefaultRetryPolicy(0) : b.retryPolicy;
        listener = b.listener;
    }

    public void stop() {
        stopped = true;
    }

    public String getUrl() {
        return url;
    }

    public static class Build {
        private String url;
        private String cachePath;
        private String name;
        private Priority priority = Priority.NORMAL;
        private Network network = Network.NONE;
        private DefaultRetryPolicy retryPolicy;
        private DownloadListener listener;

        public Build setUrl(String url) {
            this.url = url;
            return this;
        }

        public Build setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Build setName(String name) {
            this.name = name;
            return this;
        }

        public Build setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Build setNetwork(Network network) {
            this.network = network;
            return this;
        }

        public Build setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Build setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
