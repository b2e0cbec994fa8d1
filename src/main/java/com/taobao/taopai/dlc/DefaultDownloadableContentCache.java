/*
 * Downloads remote content into a directory that the storage resolves from type, tid and url, and
 * returns a Single that emits that final path. Files are first written to a temporary "download"
 * stage path. Archives are also unzipped into a temporary "unpack" path. The result is then
 * renamed to the final path, so that path exists only after the work has finished. registerJob
 * lets requests for the same final path share one cached Single held in jobs. The entry and the
 * temporary paths are removed once the job ends or is disposed, and results are delivered on the
 * Android main thread.
 */
package com.taobao.taopai.dlc;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.ut.Trackers;
import com.taobao.taopai.reactive.android.DownloaderJob;
import com.taobao.taopai.utils.TPFileUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * 资源默认缓存策略
 */
public class DefaultDownloadableContentCache implements DownloadableContentCache {
    static final String STAGE_NAME_DOWNLOAD = "download";
    static final String STAGE_NAME_UNPACK = "unpack";

    private final CacheStorage storage;
    /**
     * In-flight jobs keyed by their final path; it is only read or changed inside the synchronized
     * registerJob and removeJob.
     */
    private final HashMap<File, Single<File>> jobs = new HashMap<>();

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public DefaultDownloadableContentCache(CacheStorage storage) {
        this.storage = storage;
    }

    @Override
    public File getCachedPath(int type, String tid, String url) {
        // The int type becomes the first path segment through string concatenation; for example, 9
        // becomes "9".
        File path = storage.resolveContentPath(type + "", tid, url);
        boolean exists = path.exists();

        // A null result means the content has not finished caching yet, because the final path
        // appears only after the rename step.
        return !exists ? null : path;
    }

    @Override
    public Single<File> addFileToCache(int type, String tid, String url) {
        if (null == tid || null == url) {
            // Missing arguments are reported to the tracker and returned as an error Single
            // instead of being thrown to the caller.
            return sendNPE(type, tid, url);
        }

        File downloadDirectory = storage.resolveContentPath(type + "", tid, url);
        // The temporary path is derived from the final path plus a stage name, so each target gets
        // its own scratch location.
        File temporaryDownloadDirectory = storage.getTemporaryContentPath(downloadDirectory, STAGE_NAME_DOWNLOAD);

        return registerJob(downloadDirectory,
                DownloaderJob.create(url, temporaryDownloadDirectory)
                        .map((result) -> {
                            // Moving the downloaded result to the final path is what makes it
                            // visible to getCachedPath and to the key.exists() check in
                            // registerJob.
                            result.renameTo(downloadDirectory);
                            return downloadDirectory;
                        })
                        .doOnDispose(() -> {
                            removeJob(downloadDirectory);
                            TPFileUtils.deleteRecursive(temporaryDownloadDirectory);
                        })
                        .doOnEvent((a, b) -> {
                            // doOnEvent runs on both success and error, so the map entry is
                            // cleared and a later request can start a new download.
                            removeJob(downloadDirectory);
                            TPFileUtils.deleteRecursive(temporaryDownloadDirectory);
                        })
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * 下载一个zip到缓存，并解压
     */
    @Override
    public Single<File> addArchiveToCache(int type, String tid, String url) {
        if (null == tid || null == url) {
            return sendNPE(type, tid, url);
        }

        File downloadDirectory = storage.resolveContentPath(type + "", tid, url);
        File temporaryDownloadDirectory = storage.getTemporaryContentPath(downloadDirectory, STAGE_NAME_DOWNLOAD);
        File temporaryUnpackDirectory = storage.getTemporaryContentPath(downloadDirectory, STAGE_NAME_UNPACK);

        return registerJob(
                downloadDirectory,
                DownloaderJob.create(url, temporaryDownloadDirectory)
                        .map((result) -> {
                            // Clears leftovers from an earlier attempt so that old files do not
                            // mix with this archive's contents.
                            TPFileUtils.deleteRecursive(temporaryUnpackDirectory);
                            TPFileUtils.unZipFolder(result.getAbsolutePath(), temporaryUnpackDirectory.getAbsolutePath(), false);
                            // The whole unpacked tree is moved into place in one rename, and that
                            // directory is what the Single emits.
                            temporaryUnpackDirectory.renameTo(downloadDirectory);
                            return downloadDirectory;
                        })
                        .doOnDispose(() -> {
                            removeJob(downloadDirectory);
                            TPFileUtils.deleteRecursive(temporaryUnpackDirectory);
                            TPFileUtils.deleteRecursive(temporaryDownloadDirectory);
                        })
                        .doOnEvent((a, b) -> {
                            removeJob(downloadDirectory);
                            TPFileUtils.deleteRecursive(temporaryUnpackDirectory);
                            TPFileUtils.deleteRecursive(temporaryDownloadDirectory);
                        })
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Synchronized so that the exists check, the lookup and the put act as one step across
     * threads.
     */
    private synchronized Single<File> registerJob(File key, Single<File> job) {
        // the job has been done properly
        if (key.exists()) {
            return Single.just(key);
        }

        // if the same job has been submitted, share the active job with the new requester
        Single<File> activeJob = jobs.get(key);
        if (null != activeJob) {
            return activeJob;
        }

        // register this new job
        job = job.cache();
        jobs.put(key, job);
        return job;
    }

    private synchronized void removeJob(File key) {
        jobs.remove(key);
    }

    private Single<File> sendNPE(int type, String tid, String url) {
        // Locale.ROOT keeps the %d formatting the same whatever the device locale is.
        String reason = String.format(Locale.ROOT, "type=%d tid=%s url=%s", type, tid, url);
        NullPointerException exception = new NullPointerException(reason);
        Trackers.sendError(0, exception);

        return Single.error(exception);
    }
}
