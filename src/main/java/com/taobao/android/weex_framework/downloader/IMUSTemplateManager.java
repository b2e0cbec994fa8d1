/*
 * The contract for getting template bundles by URL and md5 from the network, a cache, prebuilt
 * assets or local replacements. Switches control forced download, forced prebuild use and skipping
 * md5 checks. A single fetch reports back through DownloadCallback. Batch fetches take
 * DownloadTask lists and return a TemplateTasksResult. Each returned bundle is wrapped in an
 * immutable TemplateFile whose factory method records where the bytes came from.
 */
package com.taobao.android.weex_framework.downloader;

import com.taobao.android.weex_framework.MUSMonitorInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IMUSTemplateManager {

    void downloadOrLoadCache(String url, String tItemType, String md5, MUSMonitorInfo monitorInfo, DownloadCallback listener);

    void downloadOrLoadCache(String url, String tItemType, String md5, boolean forceDownload, MUSMonitorInfo monitorInfo, DownloadCallback listener);

    /**
     * 可能同步下载，也可能异步下载
     * 如果不需要同步下载，使用lazyDownloadOrLoadCache
     */
    TemplateTasksResult syncDownloadOrLoadCache(List<DownloadTask> taskList, long timeout, MUSMonitorInfo monitorInfo);

    /**
     * 异步下载
     * 需要等最后一个返回
     */
    TemplateTasksResult lazyDownloadOrLoadCache(List<DownloadTask> taskList, long timeout, MUSMonitorInfo monitorInfo);

    boolean hasCache(String targetUrl);

    boolean hasPreBuild(String targetUrl);

    /**
     * 读缓存
     * @param targetUrl 服务器目标地址
     * @return 缓存bundle，没有命中返回null
     */
    TemplateFile loadTemplateCache(String targetUrl);

    /**
     * 读缓存
     * @param templateUrl 服务器目标地址
     * @param templateMd5 bundle 的摘要
     * @return 缓存bundle，没有命中返回null
     */
    TemplateFile loadTemplateCacheWithPreBuild(String templateUrl, String templateMd5);

    /**
     * 读缓存
     * @param md5 bundle 的摘要
     * @return 缓存bundle，没有命中返回null
     */
    TemplateFile loadTemplatePreBuild(String md5);

    void clearAllCache();

    boolean isForcePreBuild();

    void setForceUsePreBuild(boolean flag);

    boolean isForceDownload();

    void setForceDownload(boolean forceDownload);

    void setLocalReplace(String key, String filePath);

    void setPreBuildAssets(String md5, String filePath);

    void clearLocalReplace();

    Map<String, String> getLocalReplaceSnapshot();

    boolean isLocalReplace(MUSMonitorInfo monitorInfo);

    void setSkipCheckMd5(boolean skipMd5Check);

    boolean isSkipMd5Check();

    String dumpTemplateRecordInfo();

    /**
     * Receives a single fetch's outcome: the bundle on success, or the URL and an error message on
     * failure.
     */
    interface DownloadCallback {
        void onSuccess(TemplateFile file);

        void onFailed(String url, String error);
    }

    /**
     * Describes one bundle in a batch fetch. The one-argument constructor leaves tItemType and md5
     * null.
     */
    class DownloadTask {
        public String url;
        public String tItemType;
        public String md5;

        public DownloadTask(String url) {
            this.url = url;
        }

        public DownloadTask(String bundleUrl, String tItemType, String bundleMd5) {
            url = bundleUrl;
            this.tItemType = tItemType;
            md5 = bundleMd5;
        }
    }

    /**
     * Summary of a batch fetch. The result map is final and created empty, so entries are added to
     * it, never replaced as a whole.
     */
    class TemplateTasksResult {
        public int downloadCount;
        public int downloadSuccessCount;
        public long allTime;
        public final Map<String, TemplateFile> result = new HashMap<>();
    }

    /**
     * An immutable bundle plus flags saying where it came from. cache sets isCache. preBuild sets
     * isPreBuild. download leaves both false. replaced also leaves both false but sets replaceUrl
     * and fixes requestType to "weex_cache".
     */
    class TemplateFile {
        private final byte[] binary;
        private final String url;
        private final boolean isPreBuild;
        private final boolean isCache;
        private final String requestType;
        private final String replaceUrl;

        public byte[] getBinary() {
            return binary;
        }

        public String getUrl() {
            return url;
        }

        public boolean isPreBuild() {
            return isPreBuild;
        }

        public boolean isCache() {
            return isCache;
        }

        public String getRequestType() {
            return requestType;
        }

        public static TemplateFile cache(byte[] binary, String url) {
            // The two-argument factories fill requestType with the literal "unknow".
            return cache(binary, url, "unknow");
        }

        public static TemplateFile cache(byte[] binary, String url, String requestType) {
            return new TemplateFile(binary, url, false, true, null, requestType);
        }

        public static TemplateFile download(byte[] binary, String url) {
            return download(binary, url, "unknow");
        }

        public static TemplateFile download(byte[] binary, String url, String requestType) {
            return new TemplateFile(binary, url, false, false, null, requestType);
        }

        public static TemplateFile replaced(byte[] binary, String url, String replaceUrl) {
            return new TemplateFile(binary, url, false, false, replaceUrl, "weex_cache");
        }

        public static TemplateFile preBuild(byte[] binary, String templateUrl) {
            return preBuild(binary, templateUrl, "unknow");
        }

        public static TemplateFile preBuild(byte[] binary, String templateUrl, String requestType) {
            return new TemplateFile(binary, templateUrl, true, false, null, requestType);
        }

        /**
         * Note the parameter order: replaceUrl comes before requestType. That differs from the
         * three-argument factories, where requestType is last.
         */
        private TemplateFile(byte[] binary, String url, boolean isPreBuild, boolean isCache, String replaceUrl, String requestType) {
            this.binary = binary;
            this.url = url;
            this.isPreBuild = isPreBuild;
            this.isCache = isCache;
            this.replaceUrl = replaceUrl;
            this.requestType = requestType;
        }

        /**
         * True only when the bundle came from replaced with a non-null replaceUrl, since every
         * other factory passes null.
         */
        public boolean isReplaced() {
            return replaceUrl != null;
        }

        public String getReplaceUrl() {
            return replaceUrl;
        }
    }
}
