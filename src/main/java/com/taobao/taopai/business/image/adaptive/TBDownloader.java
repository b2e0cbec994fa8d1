/*
 * Adapts the download library to the image module's Downloader interface, saving files into a
 * PISSARRO_STICKER folder under the cache directory from StorageUtils. download and getCacheFile
 * both name the file from MD5Utils.encrypt of the URL, so the requested item name matches the file
 * getCacheFile returns for the same options. Only item finish and error callbacks reach the
 * caller's listener.
 */
package com.taobao.taopai.business.image.adaptive;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;
import com.taobao.taopai.business.image.adaptive.download.DownloadListener;
import com.taobao.taopai.business.image.adaptive.download.Downloader;
import com.taobao.taopai.business.image.adaptive.download.Options;
import com.taobao.taopai.business.image.util.MD5Utils;
import com.taobao.taopai.business.image.util.StorageUtils;

import java.io.File;

public class TBDownloader implements Downloader {

    public static final String CACHE_DIRECTORY = "PISSARRO_STICKER";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public void download(Options options, DownloadListener listener) {
        DownloadRequest downloadRequest = new DownloadRequest();
        // Getting the directory also creates it if it does not exist yet.
        final File directory = getCacheDirectory(options.getContext());
        downloadRequest.downloadParam.fileStorePath = directory.getAbsolutePath();
        downloadRequest.downloadParam.bizId = "pissarro";

        Item item = new Item();
        item.url = options.getUrl();
        item.name = getCacheFile(options).getName();

        downloadRequest.downloadList.add(item);
        // The progress, state-change, overall-finish and network-limit callbacks are left empty.
        com.taobao.downloader.Downloader.getInstance().download(downloadRequest, new com.taobao.downloader.request.DownloadListener() {
            @Override
            public void onDownloadProgress(int i) {

            }

            @Override
            public void onDownloadFinish(String s, String s1) {
                listener.onDownloadFinish(s,s1);
            }

            @Override
            public void onDownloadError(String s, int i, String s1) {
                // Only the two strings reach the listener, and the integer code is dropped.
                listener.onDownloadError(s,s1);
            }

            @Override
            public void onDownloadStateChange(String s, boolean b) {

            }

            @Override
            public void onFinish(boolean b) {

            }

            @Override
            public void onNetworkLimit(int i, Param param, NetworkLimitCallback networkLimitCallback) {

            }
        });
    }

    public static File getCacheDirectory(Context context) {
        File baseCacheDir = StorageUtils.getCacheDirectory(context);
        File file = new File(baseCacheDir, CACHE_DIRECTORY);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public File getCacheFile(Options options) {
        File directory = getCacheDirectory(options.getContext());
        return new File(directory, MD5Utils.encrypt(options.getUrl()));
    }

}
