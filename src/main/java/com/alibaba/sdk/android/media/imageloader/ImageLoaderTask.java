/*
 * Describes one image download and implements it as a Runnable that ImageLoader submits to its
 * pool. run validates the uri and connectivity, performs a blocking GET, and turns the response
 * into either an ImageInfo or an error object. The outcome is posted through MainThreadDelivery to
 * the listener, which receives the task itself and reads getImageInfo, getUri or getTag from it.
 * Each path through run that returns normally posts one callback.
 */
package com.alibaba.sdk.android.media.imageloader;

import com.alibaba.sdk.android.media.utils.FailReason;
import com.alibaba.sdk.android.media.utils.HttpUtils;
import com.alibaba.sdk.android.media.utils.MainThreadDelivery;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.NetUtils;
import com.alibaba.sdk.android.media.utils.NetworkResponse;
import com.alibaba.sdk.android.media.utils.StringUtils;
import com.alibaba.wireless.depdog.Dog;

/**
 * 一个更方便使用接口
 */
public interface ImageLoaderTask {
    /**
     * @return 加载图片对应的信息。
     */
    ImageInfo getImageInfo();

    /**
     * 获取任务关联的uri
     * @return 关联的uri
     */
    String getUri();

    /**
     *
     * @return tag
     */
    Object getTag();

    /**
     * 内部实现类
     */
    final class ImageLoaderTaskImple implements ImageLoaderTask, Runnable {
        static final String TAG = "ImageLoaderTaskImple";

        final String mUri;
        final LoaderOptions mLoaderOptions;
        final LoadingListener mListener;
        /**
         * Assigned on the pool thread just before success delivery is scheduled, so it is readable
         * inside onLoadingComplete; it stays null for failed tasks.
         */
        private ImageInfo mImageInfo;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        ImageLoaderTaskImple(String uri, LoaderOptions loaderOptions, LoadingListener listener) {

            this.mUri = uri;
            this.mLoaderOptions = loaderOptions;
            this.mListener = listener;
        }


        @Override
        public void run() {
            //check参数/网络
            if(!checkTask()) {
                return;
            }
            //开启下载任务
            startLoading();
        }

        /**
         * 检测参数
         *
         * @return boolean ture--参数检测通过
         */
        private boolean checkTask() {

            String errorMsg = null;
            if(StringUtils.isBlank(mUri))
                errorMsg = "uri is blank";
            else if(!NetUtils.isConnection()) {
                errorMsg = " network is not connected";
            }

            if(StringUtils.isBlank(errorMsg)) {
                return true;
            } else {
                onLoadingFailed(errorMsg);
                return false;
            }
        }

        private void startLoading() {
            // performRequest yields an ImageInfo only on success; a FailReason or OssError is
            // passed to the failure path as a plain object.
            Object object = performRequest();
            if(object instanceof ImageInfo) {
                onLoadingComplete((ImageInfo) object);
            } else {
                onLoadingFailed(object);
            }
        }

        private Object performRequest() {
            Object object;
            try {
                MediaLog.i(TAG, "start performRequest");
                NetworkResponse response = HttpUtils.get(mUri);
                // Only status exactly 200 counts as success. Any other code, other 2xx codes
                // included, becomes a failure carrying the status and body.
                if(200 == response.statusCode) {
                    object = new ImageInfo(response);
                } else {
                    String strBody = response.getStrBody();
                    object = new FailReason(response.statusCode, strBody);
                    // If the body parses as an object-storage Error XML, the resulting OssError
                    // replaces the FailReason. A parse exception is printed, and the FailReason is
                    // kept.
                    try {
                        OssError ossError = OssErrorXmlParse.parse(strBody);
                        if(ossError != null) {
                            object = ossError;
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch(Exception e) {
                MediaLog.e(TAG, "performRequest  error:" + e.getMessage());
                object = new FailReason(e.getMessage());
                MediaLog.printStack(e);
            }
            return object;
        }

        private void onLoadingComplete(final ImageInfo imageInfo) {
            MediaLog.i(TAG, "onLoadingComplete");
            mImageInfo = imageInfo;
            MainThreadDelivery.run(new Runnable() {
                @Override
                public void run() {
                    mListener.onLoadingComplete(ImageLoaderTaskImple.this);
                }
            });
        }

        public void onLoadingFailed(final Object error) {
            // The listener only receives error.toString(), so the failure type is flattened to
            // text; a null error delivers a null string.
            String errMsg = null;
            if(error != null) {
                errMsg = error.toString();
            }
            MediaLog.e(TAG, "onLoadingFailed  error:" + errMsg + " url:" + mUri);
            final String fail = errMsg;
            MainThreadDelivery.run(new Runnable() {
                @Override
                public void run() {
                    mListener.onLoadingFailed(ImageLoaderTaskImple.this, fail);
                }
            });
        }

        @Override
        public String getUri() {
            return mUri;
        }


        @Override
        public Object getTag() {
            // When the task comes from ImageLoaderImpl this is never null, because null options
            // are swapped for the defaults there; the tag itself is null under createSimple
            // options.
            return mLoaderOptions.mTag;
        }

        @Override
        public ImageInfo getImageInfo() {
            return mImageInfo;
        }
    }

}
