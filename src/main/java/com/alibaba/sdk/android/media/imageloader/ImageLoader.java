/*
 * Declares the loader API and its single process-wide implementation. getImageUri appends the
 * processing suffix from ImageOptions to an image address, and loadImage hands a download task to
 * a thread pool. The pool and a default LoaderOptions are created once, together with the
 * singleton. Each loadImage call builds a fresh ImageLoaderTaskImple, which performs the download
 * and delivers the listener callback.
 */
package com.alibaba.sdk.android.media.imageloader;

import com.alibaba.sdk.android.media.core.Config;
import com.alibaba.sdk.android.media.utils.ExecutorFactory;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.StringUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.ExecutorService;

/**
 * 一个更方便使用接口
 */
public interface ImageLoader {
    /**
     * 可以用于为ImageView提供uri
     * 可以先从阿里云官网上了解阿里云的图片处理能力
     * @param uri  uri
     * @param options  options
     * @return uri
     */
    String getImageUri(String uri,ImageOptions options);

    /**
     * 加在指定url的图片
     *
     * @param url      图片的地址
     * @param listener 加载监听器
     */
    void loadImage(String url, LoadingListener listener);

    /**
     * 加在指定url的图片
     *
     * @param url      图片的地址
     * @param options1  配置
     * @param listener 加载监听器
     */
    void loadImage(String url,LoaderOptions options1, LoadingListener listener);

    /**
     * 图片加在器的实现类
     */
    final class ImageLoaderImpl implements ImageLoader {
        private static final String TAG = "ImageLoaderImple";


        /**
         * 线程池组ExcutorService
         */
        final ExecutorService mService;
        
        
        /**
         * volatile so that the double-checked locking in getInstance publishes a fully constructed
         * instance, with its pool, to other threads.
         */
        private static volatile ImageLoaderImpl mLoaderImple;
        
        /**
         * Substituted for null options, so the task's getTag always has an options object to read
         * from.
         */
        final LoaderOptions mDefaultOptions;
        
        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        private ImageLoaderImpl() {
            mService = ExecutorFactory.createExecutor(Config.IMAGELOADER_POOL_SIZE, Config.IMAGELOADER_THREAD_PRIORITY);
            mDefaultOptions = LoaderOptions.createSimple();
        }

        /**
         * Lazily creates the singleton. The second null check inside the lock keeps two racing
         * threads from each building an instance and its own pool.
         */
        public static ImageLoaderImpl getInstance() {
            if(mLoaderImple == null) {
                synchronized(ImageLoaderImpl.class) {
                    if(mLoaderImple == null) {
                        mLoaderImple = new ImageLoaderImpl();
                    }
                }
            }
            return mLoaderImple;
        }

        @Override
        public String getImageUri(String uri, ImageOptions options) {
            // A blank uri or null options returns uri unchanged. Example: "a.jpg" with width(200)
            // gives "a.jpg@_200w" followed by the format extension.
            if(!StringUtils.isBlank(uri) && options!=null)
                return new StringBuilder(uri).append(options.builderStr()).toString();
            return uri;
        }

        @Override
        public void loadImage(String url, LoadingListener listener) {
            loadImage(url, null, listener);
        }

        @Override
        public void loadImage(String uri ,LoaderOptions options, LoadingListener listener) {

            if(options == null) {
                options = mDefaultOptions;
            }

            // Checked before submitting: with no listener nothing is downloaded and no callback
            // fires. The uri itself is validated later, on the pool thread.
            if(listener==null){
                MediaLog.e(TAG,"listener == null");
                return;
            }
            // Returns at once; the outcome reaches listener later through MainThreadDelivery.
            mService.submit(new ImageLoaderTask.ImageLoaderTaskImple(uri,options,listener));
        }

    }
}
