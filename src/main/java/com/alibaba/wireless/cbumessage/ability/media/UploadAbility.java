/*
 * Uploads a local media file and reports the remote url or an error through the callback. doAction
 * reads "path" and "bizCode", takes the file type from FileUtil, and wraps the callback in a
 * FileUpdateListener. update initializes the uploader on first use, then starts an asynchronous
 * upload if the file exists and is non-empty; otherwise it reports error -101. Uploader events map
 * onto the listener: cancel and failure become onError, success becomes onFinish with the returned
 * file url, and progress is forwarded.
 */
package com.alibaba.wireless.cbumessage.ability.media;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.IBaseAsyncAbility;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.android.pie.aki.callback.Callback1Arg;
import com.taobao.message.kit.util.FileUtil;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderDependency;
import com.uploader.export.IUploaderManager;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;
import com.uploader.export.UploaderGlobal;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 *  上传媒体文件
 */
public class UploadAbility implements IBaseAsyncAbility {

    @Override
    public void doAction(Context mContext, JSONObject abilityParams, Callback1Arg<Void, JSONObject> callback) {
        String localPath = abilityParams.getString("path");
        update(localPath, abilityParams.getString("bizCode"), FileUtil.getImageType(localPath), new FileUpdateListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Every failure shows a toast before reporting isSuccess false with the code and
                // message.
                ToastUtil.showToast("上传失败");
                JSONObject res = new JSONObject() ;
                res.put("isSuccess",false);
                res.put("errorCode",errorCode);
                res.put("errorMsg",errorMsg);
                callback.call(res);
            }

            @Override
            public void onFinish(String url, Map<String, Object> fileResultProperty) {
                JSONObject res = new JSONObject() ;
                JSONObject data = new JSONObject() ;
                data.put("path",url);
                res.put("data",data);
                res.put("isSuccess",true);
                res.put("type","onComplete");
                callback.call(res);
            }
        });
    }

    /**
     * Initializes the uploader only when it is not yet initialized and dependency slot 0 is
     * registered. If there is no dependency, the upload is still attempted on the uninitialized
     * manager.
     */
    private void update(final String localPath, String finalBiz, final String finalFileType, final FileUpdateListener listener) {
        IUploaderManager uploader = UploaderCreator.get();
        if (!uploader.isInitialized()) {
            IUploaderDependency dependency = UploaderGlobal.getDependency(0);
            if (dependency != null) {
                uploader.initialize(AppUtil.getApplication(), dependency);
            }
        }
        final File file = new File(localPath);
        // A missing or zero-length file is rejected before any upload starts; e.g. an empty file
        // ends as error -101.
        if (file.exists() && file.length() > 0) {
            uploader.uploadAsync(new IUploaderTask() {

                @Override
                public String getFilePath() {
                    return file.getAbsolutePath();
                }

                @Override
                public String getBizType() {
                    return finalBiz;
                }

                @Override
                public String getFileType() {
                    return finalFileType;
                }

                @Override
                public Map<String, String> getMetaInfo() {
                    // No metadata is sent; each call returns a fresh empty map.
                    Map<String, String> map = new HashMap<>();

                    return map;
                }
            }, new ITaskListener() {
                @Override
                public void onStart(IUploaderTask task) {

                }

                @Override
                public void onPause(IUploaderTask task) {

                }

                @Override
                public void onWait(IUploaderTask task) {

                }

                @Override
                public void onResume(IUploaderTask task) {

                }

                @Override
                public void onCancel(IUploaderTask task) {
                    // Cancellation is reported through the error path with code -104.
                    if (listener != null) {
                        listener.onError("-104", "cancel");
                    }
                }

                @Override
                public void onFailure(IUploaderTask task, TaskError error) {
                    if (listener != null) {
                        if (error != null) {
                            // The message joins subcode and info with '|'; e.g. subcode 5 and info
                            // "timeout" give "5|timeout".
                            listener.onError(error.code, error.subcode + "|" + error.info);
                        } else {
                            listener.onError("-104", "unknown");
                        }
                    }
                }

                @Override
                public void onSuccess(IUploaderTask task, ITaskResult result) {
                    if (listener != null) {
                        JSONObject json = new JSONObject();
                        // Copies the uploader's result map into JSON to read the x-arup-file-url
                        // entry; if that key is missing, the url passed on is null.
                        json.putAll(result.getResult());
                        String takeUrl = json.getString("x-arup-file-url");
                        listener.onFinish(takeUrl, null);
                    }
                }

                @Override
                public void onProgress(IUploaderTask task, int progress) {
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }
            }, null);
        } else {
            if (listener != null) {
                listener.onError("-101", "localfile  not exist");
            }
        }
    }

    /**
     * Bridges the uploader's task events to doAction's callback. update checks for a null listener
     * before every call, so passing null is tolerated.
     */
    public interface FileUpdateListener {
        void onProgress(int progress);

        void onError(String errorCode, String errorMsg);

        void onFinish(String url, Map<String, Object> fileResultProperty);
    }
}
