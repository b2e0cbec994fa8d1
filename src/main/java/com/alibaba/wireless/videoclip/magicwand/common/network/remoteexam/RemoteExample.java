/*
 * Shows two remote calls. queryAppHomepageBanner starts the banner request; on success it moves to
 * the main thread through mHandler and narrows the result to the banner response type, while both
 * error paths only log. uploadFile wraps a file path, file type and biz type in the inner task
 * class. It hands that task to the uploader with the shared listener and the analytics handler.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.analytics.AnalyticsMgr;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam.mtoppojo.MtopTaobaoSssPortalAppHomepagebannerGetResponse;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class RemoteExample {
    /**
     * Bound to the main looper, so the success handling runs on the UI thread whatever thread the
     * listener fires on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in the static block, right after the watch call.
     */
    private static String TAG;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        TAG = "RemoteExample";
    }

    //接口调用
    AppHomepageBannerRemoteBusiness mBusiness = new AppHomepageBannerRemoteBusiness();

    public void queryAppHomepageBanner() {
        mBusiness.queryAppHomepageBanner(new IRemoteBaseListener() {
            @Override
            public void onSuccess(final int i, MtopResponse mtopResponse, final BaseOutDo baseOutDo, Object o) {
                //接口调用成功后的处理逻辑
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MtopTaobaoSssPortalAppHomepagebannerGetResponse mDataObject = null;
                        // The instanceof check turns a null body or one of another type into a
                        // null mDataObject, which the next check then skips.
                        if (baseOutDo instanceof MtopTaobaoSssPortalAppHomepagebannerGetResponse) {
                            mDataObject = (MtopTaobaoSssPortalAppHomepagebannerGetResponse) baseOutDo;
                        }
                        if (mDataObject != null) {
                            mDataObject.getData();

                        }
                    }
                });

            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                //接口调用失败的处理逻辑
                Log.d(TAG, "onError");
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                //接口调用失败后的处理逻辑
                Log.d(TAG, "onSystemError");
            }
        });
    }



    /**
     * A single listener instance is shared by every upload started from this object.
     */
    ITaskListener listener = new ITaskListener() {

        @Override
        public void onCancel(IUploaderTask task) {
        }
    
        @Override
        public void onFailure(IUploaderTask task, TaskError taskError) {
        }
    
        @Override
        public void onProgress(IUploaderTask task, int progress) {
        }
    
        @Override
        public void onPause(IUploaderTask task) {
        }
    
        @Override
        public void onResume(IUploaderTask task) {
        }
    
        @Override
        public void onStart(IUploaderTask task) {
        }
    
        @Override
        public void onSuccess(IUploaderTask task, ITaskResult result) {
        }
    
        @Override
        public void onWait(IUploaderTask task) {
        }
    };

    /**
     * Each call builds a new task, so every upload carries its own path and types. The arguments
     * go in the order path, file type, biz type.
     */
    public void uploadFile(final String taskFilePath, final String taskFileType,final String taskBizType) {
        task newTask = new task(taskFilePath, taskFileType, taskBizType);
        // AnalyticsMgr.handler is passed as the handler argument of uploadAsync, next to the
        // shared listener.
        UploaderCreator.get().uploadAsync(newTask, listener, AnalyticsMgr.handler);
    }

    /**
     * A non-static inner class, so each task holds a reference to its enclosing RemoteExample.
     */
    class task implements IUploaderTask {

        private String filePath;
        private String bizType;
        private String fileType;

        static {
            Dog.watch(149, "com.taobao.android:uploader_export");
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        /**
         * The constructor takes file type before biz type, and each value is stored by name into
         * the matching field.
         */
        task(String taskFilePath,String taskFileType,String taskBizType){
            filePath = taskFilePath;
            fileType = taskFileType;
            bizType = taskBizType;

        }
        @NonNull
        @Override
        public String getBizType() {
            return bizType;
        }

        /**
         * Returns null, so no extra metadata goes with the upload.
         */
        @Override
        public @Nullable Map<String, String> getMetaInfo() {
            return null;
        }

        @NonNull
        @Override
        public String getFilePath() {
            return filePath;
        }

        @NonNull
        @Override
        public String getFileType() {
            return fileType;
        }
    }
}
