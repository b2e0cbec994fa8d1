/*
 * Callback contract for ImageLoaderTaskImple, which calls one of the two methods through
 * MainThreadDelivery, passing the task itself so results are read from getImageInfo.
 */
package com.alibaba.sdk.android.media.imageloader;

import com.alibaba.wireless.depdog.Dog;

public interface LoadingListener {
    /**
     * 加载成功回调，主线程
     * @param task 加载任务
     */
    void onLoadingComplete(ImageLoaderTask task);

    /**
     * 加载失败回调，主线程
     * @param task 加载任务
     * @param failReason 错误信息
     */
    void onLoadingFailed(ImageLoaderTask task, String failReason);

    /**
     * 空实现
     */
    class BaseLoadingListener implements LoadingListener {

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        /**
         * Both methods do nothing, so a subclass overrides only the outcome it needs.
         */
        @Override
        public void onLoadingComplete(ImageLoaderTask task) {

        }

        @Override
        public void onLoadingFailed(ImageLoaderTask task, String failReason) {

        }
    }
}
