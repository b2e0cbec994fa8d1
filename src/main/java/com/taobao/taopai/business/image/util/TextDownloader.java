/*
 * Fetches a URL's content as text through the shared Pissarro downloader, using the downloader's
 * cache file when one exists. The text or the error message is delivered to a TextDownloadListener
 * on the main thread.
 */
package com.taobao.taopai.business.image.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.Pissarro;
import com.taobao.taopai.business.image.adaptive.download.DownloadListener;
import com.taobao.taopai.business.image.adaptive.download.Downloader;
import com.taobao.taopai.business.image.adaptive.download.Options;

import java.io.File;
import java.nio.charset.Charset;

public class TextDownloader {
    public Context mContext;
    private Downloader mDownloader;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public TextDownloader(Context context) {
        this.mContext = context;
        this.mDownloader = Pissarro.getDownloader();
    }

    public void download(final String url, final TextDownloadListener listener) {
        download(url, Charset.defaultCharset(), listener);
    }

    /**
     * Unlike StickerMappingLoader, this uses any existing cache file regardless of its age.
     */
    public void download(final String url, final Charset charset, final TextDownloadListener listener) {
        Options options = new Options(url, mContext);
        final File cacheFile = mDownloader.getCacheFile(options);
        if (cacheFile.exists()) {
            // Cached reads run on the app-wide serial executor, so several cached texts are read
            // one at a time.
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // readFile returns null when a read fails, and that null is still delivered
                    // through onFinish, not onFail.
                    String text = FileUtils.readFile(cacheFile, charset);
                    successRunOnMain(url, text, listener);
                }
            });
        } else {
            mDownloader.download(options, new DownloadListener() {
                @Override
                public void onDownloadFinish(String url, String filePath) {
                    // This url is the downloader's own callback argument, not the requested one.
                    // MultipleDownloadListenerWrapper looks it up with indexOf, so the two must be
                    // equal for the ordering to work.
                    String text = FileUtils.readFile(new File(filePath), charset);
                    successRunOnMain(url, text, listener);
                }

                @Override
                public void onDownloadError(String url, final String errorMsg) {
                    failRunOnMain(errorMsg, listener);
                }
            });
        }
    }

    /**
     * Both outcomes are posted to the main looper, so listener callbacks always run on the main
     * thread, in posting order.
     */
    private void successRunOnMain(final String url, final String text, final TextDownloadListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(url, text);
            }
        });
    }

    private void failRunOnMain(final String errMsg, final TextDownloadListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(errMsg);
            }
        });
    }

    public interface TextDownloadListener {
        void onFinish(String url, String text);

        void onFail(String errorMsg);
    }
}
