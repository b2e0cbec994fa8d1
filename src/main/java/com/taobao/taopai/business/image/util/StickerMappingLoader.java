/*
 * Loads the sticker mapping, a JSON list of id/desc/url entries, from a URL taken from config, and
 * reuses the local copy for six hours. start chooses between the cached file and a fresh download
 * based on whether the cache file exists and on a timestamp in the default SharedPreferences. It
 * reads the file as UTF-8, then parses it and reports the result through OnMappingCallback on the
 * main thread. The parsed mapping is also kept in mMapping.
 */
package com.taobao.taopai.business.image.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.Pissarro;
import com.taobao.taopai.business.image.adaptive.download.DownloadListener;
import com.taobao.taopai.business.image.adaptive.download.Downloader;
import com.taobao.taopai.business.image.adaptive.download.Options;
import com.taobao.taopai.business.util.OrangeUtil;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class StickerMappingLoader {

    /**
     * Six hours in milliseconds: 6 × 60 × 60 × 1000 = 21,600,000.
     */
    public static final long CACHE_VALIDITY_INTERVAL = 6L * 60L * 60L * 1000L;
    private static final String KEY_TIMESTAMP = "timestamp";
    private Downloader mDownloader;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private Mapping mMapping;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public StickerMappingLoader(Context context) {
        this.mContext = context;
        this.mDownloader = Pissarro.getDownloader();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void start(final OnMappingCallback callback) {

        Options options = new Options();
        options.setUrl(OrangeUtil.getImageStickerUrl());
        options.setContext(mContext);
        // The default is 0 when nothing has been stored, so the first run always counts as
        // expired.
        long timestamp = mSharedPreferences.getLong(KEY_TIMESTAMP, 0);

        // Example: with a timestamp saved at T, a call at T+5h reuses the file and a call at T+7h
        // downloads again. A clock set backwards gives a negative difference, which counts as
        // fresh.
        boolean timeResult = System.currentTimeMillis() - timestamp <= CACHE_VALIDITY_INTERVAL;
        final File mappingFile = mDownloader.getCacheFile(options);

        if (!mappingFile.exists() || !timeResult) {
            // 先删除，再下载
            FileUtils.deleteFile(mappingFile);
            mDownloader.download(options, new DownloadListener() {
                @Override
                public void onDownloadFinish(String url, String filePath) {
                    // The timestamp is stored as soon as a download finishes, before the file is
                    // read or parsed. A file that then fails to parse is therefore still treated
                    // as fresh for six hours.
                    mSharedPreferences.edit().putLong(KEY_TIMESTAMP, System.currentTimeMillis()).commit();

                    String mappingJson = FileUtils.readFile(new File(filePath), StandardCharsets.UTF_8);
                    runOnMainThread(mappingJson, callback);
                }

                @Override
                public void onDownloadError(String url, final String errorMsg) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onMappingFailed(errorMsg);
                        }
                    });
                }
            });
        } else {
            // The cached file is read off the main thread, on the app-wide serial executor, queued
            // behind any other work there.
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        String mappingJson = FileUtils.readFile(mappingFile, StandardCharsets.UTF_8);
                        runOnMainThread(mappingJson, callback);
                    } catch (Exception e) {
                        FileUtils.deleteFile(mappingFile);
                        final String errorMsg = e.getMessage();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onMappingFailed(errorMsg);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Parsing runs inside the posted task on the main thread. A parse failure is reported through
     * onMappingFailed instead of onMappingSuccess and leaves mMapping as it was.
     */
    private void runOnMainThread(final String mappingJson, final OnMappingCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mMapping = JSON.parseObject(mappingJson, Mapping.class);
                } catch (Exception e) {
                    callback.onMappingFailed(e.getMessage());
                    return;
                }
                callback.onMappingSuccess(mMapping);
            }
        });
    }

    public interface OnMappingCallback {
        void onMappingSuccess(Mapping mapping);

        void onMappingFailed(String errorMsg);
    }

    public static class Mapping implements Serializable {
        public List<MappingItem> mapping;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        @Override
        public String toString() {
            return "Mapping{" +
                    "mapping=" + mapping +
                    '}';
        }
    }

    public static class MappingItem implements Serializable {
        public String id;
        public String desc;
        public String url;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        @Override
        public String toString() {
            return "MappingItem{" +
                    "id='" + id + '\'' +
                    ", desc='" + desc + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
