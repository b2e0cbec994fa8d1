/*
 * Entry point for callers that need downloadable content: it joins DataService lookups with the
 * cache. Each add method either asks the data service for a download URL or takes one directly,
 * then flat-maps into a cache call with a fixed type code. The returned Single emits the cached
 * path, or a bean that wraps it. One sticker CategoryDirectory is built at construction and given
 * this catalog, so it reaches the data service and context through the package-private getters.
 */
package com.taobao.taopai.dlc;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.request.paster.PasterItemBean;

import io.reactivex.Single;

import java.io.File;

/**
 * 面向Activity调用的根接口
 */
public class DownloadableContentCatalog {
    final static int STICKER_VERSION_2 = 2;

    private final Context context;
    private final DownloadableContentCache cache;
    private final DataService dataService;
    private final CategoryDirectory stickerDirectory;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public DownloadableContentCatalog(
            Context context,
            DataService dataService,
            DownloadableContentCache cache,
            int channelCode,
            Long templateId, String bizLine) {
        this.context = context;
        this.dataService = dataService;
        this.cache = cache;
        // The directory gets this catalog and the fixed version 2 along with the caller's channel,
        // template and bizLine values.
        this.stickerDirectory = new CategoryDirectory(this, channelCode, templateId, bizLine, STICKER_VERSION_2);
    }

    public DownloadableContentCache getCache() {
        return cache;
    }

    public CategoryDirectory getStickerDirectory() {
        return stickerDirectory;
    }

    DataService getDataService() {
        return dataService;
    }

    Context getContext() {
        return context;
    }

    /**
     * 下载滤镜
     *
     * @param tid 下载ID
     */
    public Single<File> addFilter(String tid) {
        return dataService
                .getVideoMaterialContentParsed(tid)
                .flatMap(item -> cache.addArchiveToCache(14, tid, item.downloadUrl));
    }

    public Single<PasterItemBean> addSticker(String tid) {
        // Resolves the URL first and then goes through the two-argument overload, so both paths
        // build the bean in the same way.
        return dataService.getVideoMaterialContentParsed(tid)
                .flatMap(item -> addSticker(tid, item.downloadUrl));
    }

    public Single<PasterItemBean> addSticker(String tid, String url) {
        // zipPath receives the File emitted by addArchiveToCache, which is the unzipped directory
        // rather than the zip file itself.
        return cache.addArchiveToCache(9, tid, url)
                .map((zipPath) -> {
                    PasterItemBean item = new PasterItemBean();
                    item.url = url;
                    item.zipPath = zipPath;
                    return item;
                });
    }

    public Single<File> addMusic(String tid, int itemId) {
        return dataService.getMusicUrl(tid, itemId)
                .flatMap((data) -> cache.addFileToCache(7, tid, data.url));
    }
}
