package com.taobao.android.muise_sdk.downloader;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.MUSMonitorInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板文件管理接口
 */
public interface IMUSTemplateManager {

    /**
     * 下载或从缓存加载模板缓存文件
     * @param url
     * @param md5
     * @param tItemType
     * @param monitorInfo
     * @param callback
     */
    @AnyThread
    void downloadOrLoadCache(String url, @Nullable String md5, @Nullable String tItemType, @Nullable MUSMonitorInfo monitorInfo, @NonNull DownloadCallback callback);

    /**
     * 下载或从缓存加载模板缓存文件
     * @param url
     * @param md5
     * @param tItemType
     * @param forceDownload 本次下载强制是否不走缓存
     * @param monitorInfo
     * @param callback
     */
    @AnyThread
    void downloadOrLoadCache(String url, @Nullable String md5, @Nullable String tItemType, boolean forceDownload, @Nullable MUSMonitorInfo monitorInfo,
                             @NonNull DownloadCallback callback);

    /**
     * 清除所有缓存
     */
    @AnyThread
    void clearAllCache();

    /**
     * 打印模板的命中和下载情况
     *
     * @return
     */
    @AnyThread
    String dumpTemplateRecordInfo();

    /**
     * 设置是否强制下载模板文件
     * @param isForceDownload
     */
    @AnyThread
    void setForceDownload(boolean isForceDownload);

    /**
     * 是否强制走接口下载模板文件
     * @return
     */
    boolean isForceDownload();

    /**
     * 设置是否跳过md5校验
     * @param isSkipCheckMd5
     */
    @AnyThread
    void setSkipCheckMd5(boolean isSkipCheckMd5);

    /**
     * 是否跳过md5校验
     * @return
     */
    boolean isSkipMd5Check();

    /**
     * local 模板替换功能
     * @param url
     * @param path
     */
    void setLocalReplace(String url, @Nullable String path);

    /**
     * local 模板替换功能关闭
     */
    void clearLocalReplace();

    /**
     * 获取 local 替换信息快照。
     *
     * @return local 替换保存的模板快照
     */
    Map<String, String> getLocalReplaceSnapshot();

    /**
     * 是否命中 local 替换配置
     * @param monitorInfo
     * @return
     */
    boolean isLocalReplace(MUSMonitorInfo monitorInfo);

    /**
     * 设置是否强制使用提前编译流程
     *
     * @param forceUsePreBuild
     */
    @AnyThread
    void setForceUsePreBuild(boolean forceUsePreBuild);

    /**
     * 为模板绑定提前编译文件
     * @param url 模板 url
     * @param name 提前编译文件在 assets 中的名字
     */
    @AnyThread
    void setPreBuildAssets(final String url, final String name);

    /**
     * 是否强制使用提前编译流程
     *
     * @return
     */
    boolean isForcePreBuild();

    /**
     * 查看某个模板是否已经下载成功在文件缓存中
     * @param url
     * @return
     */
    @WorkerThread
    boolean hasCache(String url);

    /**
     * 查看某个模板是否有提前编译文件
     * @param url
     * @return
     */
    @WorkerThread
    boolean hasPreBuild(String url);

    /**
     * 加载模板缓存
     * @param url
     * @return
     */
    @Nullable
    @WorkerThread
    TemplateFile loadTemplateCache(String url);

    /**
     * 加载提前编译模板缓存
     *
     * @param url 模板地址
     * @return 提前编译模板，如果缓存没有则返回 null
     */
    @Nullable
    @WorkerThread
    TemplateFile loadTemplatePreBuild(String url);

    /**
     * 加载模板缓存，包括提前编译模板
     *
     * @param url 模板地址
     * @param targetUrl 目标地址
     * @return
     */
    @Nullable
    @WorkerThread
    TemplateFile loadTemplateCacheWithPreBuild(String url, String targetUrl);

    /**
     * 同步下载或从缓存加载模板缓存文件
     * @param tasks
     * @param waitTimeMs
     * @param monitorInfo
     */
    @WorkerThread
    TemplateTasksResult syncDownloadOrLoadCache(List<DownloadTask> tasks, long waitTimeMs, @Nullable MUSMonitorInfo monitorInfo);

    /**
     * 延迟下载或从缓存加载模板缓存文件
     * @param tasks
     * @param waitTimeMs
     * @param monitorInfo
     */
    @WorkerThread
    TemplateTasksResult lazyDownloadOrLoadCache(List<DownloadTask> tasks, long waitTimeMs, @Nullable MUSMonitorInfo monitorInfo);

    /**
     * Callback for the asynchronous downloadOrLoadCache calls. Both methods may be invoked on any
     * thread, so an implementation must not assume it runs on the main thread.
     */
    interface DownloadCallback {
        @AnyThread
        void onSuccess(TemplateFile templateFile);

        @AnyThread
        void onFailed(String message);
    }

    /**
     * Result of a batch load. The result map is created here and never reassigned, so it is never
     * null. The counters and allTime are plain public fields filled in by the manager.
     */
    class TemplateTasksResult {
        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
        }

        @NonNull
        public final Map<String, TemplateFile> result = new HashMap<>();
        public int downloadCount;
        public int downloadSuccessCount;
        public long allTime;
    }

    /**
     * Immutable record of one loaded template. The constructor is private, so instances come only
     * from the factories below, and each factory sets at most one of prebuilt, cache hit or
     * replaced.
     */
    class TemplateFile {
        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
        }

        /**
         * Returns the stored array itself, not a copy. Writing into it changes the bytes every
         * holder of this TemplateFile sees.
         */
        public byte[] getBinary() {
            return binary;
        }

        public String getUrl() {
            return url;
        }

        /**
         * 是否为提前编译模板
         *
         * @return
         */
        public boolean isPreBuild() {
            return isPreBuild;
        }

        /**
         * 返回结果是否是直接从缓存来的
         *
         * @return
         */
        public boolean isCache() {
            return isCache;
        }

        /**
         * 命中缓存模板的情况下使用该构造函数
         * @param binary     二进制文件
         * @param url        真实远程模板地址
         */
        public static TemplateFile cache(byte[] binary, String url){
            // Cache hit: isCache true, not prebuilt, not replaced.
            return new TemplateFile(binary, url, false, true, null);
        }

        /**
         * 没有命中缓存模板的情况下使用该构造函数
         * @param binary     二进制文件
         * @param url        真实远程模板地址
         */
        public static TemplateFile download(byte[] binary, String url) {
            // Fresh download: isCache and isPreBuild are false and no replaceUrl is set.
            return new TemplateFile(binary, url, false, false, null);
        }

        /**
         * 模板被 local 替换了
         * @param binary 二进制文件
         * @param url 真实远程模板地址
         * @param replaceUrl 替换后的地址
         * @return
         */
        public static TemplateFile replaced(byte[] binary, String url, String replaceUrl) {
            // Replacement is signalled only by a non-null replaceUrl. Passing null here gives a
            // file whose isReplaced() is false.
            return new TemplateFile(binary, url, false, false, replaceUrl);
        }

        public static TemplateFile preBuild(byte[] binary, String url) {
            // Prebuilt result: isPreBuild true, isCache false, not replaced.
            return new TemplateFile(binary, url, true, false, null);
        }

        private TemplateFile(byte[] binary, String url, boolean isPreBuilt, boolean isCache, String replaceUrl) {
            this.binary = binary;
            this.url = url;
            this.isPreBuild = isPreBuilt;
            this.isCache = isCache;
            this.replaceUrl = replaceUrl;
        }

        private final byte[] binary;

        private final String url;

        private final boolean isPreBuild;

        private final boolean isCache;

        private final String replaceUrl;

        /**
         * Derived from replaceUrl rather than stored as a separate flag.
         */
        public boolean isReplaced() {
            return replaceUrl != null;
        }

        public String getReplaceUrl() {
            return replaceUrl;
        }
    }

    class DownloadTask {
        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
        }

        /**
         * md5 and tItemType stay null with this constructor.
         */
        public DownloadTask(String url) {
            this.url = url;
        }

        public DownloadTask(String url, @Nullable String tItemType, @Nullable String md5){
            this.url = url;
            this.tItemType = tItemType;
            this.md5 = md5;
        }
        /**
         * Fields are public and mutable, so a task can still be changed after it is passed to the
         * manager.
         */
        public String url;

        @Nullable
        public String md5;
        @Nullable
        public String tItemType;
    }
}
