/*
 * Uploads the audio file of each IdentifyBean through the uploader library and reports the outcome
 * per bean. upload builds an AudioUploadTask for the bean's mAudioAacPath, starts it
 * asynchronously with this helper as listener, and records both the task and the bean under that
 * path. Uploader callbacks find the bean by the task's file path. On success, failure or cancel
 * they remove both entries, then pass the object key, the error code and info, or the progress to
 * the IUploadListener. The file path is the shared key, so two beans with the same path share one
 * entry.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.upload;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.speech.bean.IdentifyBean;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderManager;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class UploadAudioHelper implements ITaskListener {
    private static final String TAG = "UploadManager";
    /**
     * Bound to the main looper and handed to uploadAsync as the handler for task callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IUploadListener mUploadListener;
    /**
     * mTaskMap holds live tasks for cancelUpload, and mAudioPathBeanMap maps a path back to its
     * bean for callbacks; both maps use the audio file path as key.
     */
    private final Map<String, BaseUploadTask> mTaskMap = new HashMap<>();
    private final Map<String, IdentifyBean> mAudioPathBeanMap = new HashMap<>();

    static {
        Dog.watch(149, "com.taobao.android:uploader_export");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public UploadAudioHelper(IUploadListener listener) {
        mUploadListener = listener;
    }

    public void upload(IdentifyBean identifyBean) {
        IUploaderManager manager = UploaderCreator.get();
        BaseUploadTask task = new AudioUploadTask(identifyBean.mAudioAacPath);
        manager.uploadAsync(task, this, mHandler);
        mAudioPathBeanMap.put(identifyBean.mAudioAacPath, identifyBean);
        mTaskMap.put(identifyBean.mAudioAacPath, task);
    }

    /**
     * Each recorded task is cancelled, then mTaskMap is cleared; mAudioPathBeanMap entries are
     * removed only when onCancel arrives for each task.
     */
    public void cancelUpload() {
        for (BaseUploadTask baseUploadTask : mTaskMap.values()) {
            UploaderCreator.get().cancelAsync(baseUploadTask);
        }
        mTaskMap.clear();
    }

    public boolean isContainer(IdentifyBean identifyBean) {
        // Copies the beans of unfinished uploads into a HashSet and matches using IdentifyBean's
        // equals and hashCode.
        return new HashSet<>(mAudioPathBeanMap.values()).contains(identifyBean);
    }

    @Override
    public void onStart(IUploaderTask iUploaderTask) {

    }

    @Override
    public void onSuccess(IUploaderTask iUploaderTask, ITaskResult iTaskResult) {
        // Only a BaseUploadTask can turn the raw biz result into an object key through
        // getSuccessInfo; other task types are skipped.
        if (iUploaderTask instanceof BaseUploadTask) {
            BaseUploadTask baseUploadTask = (BaseUploadTask) iUploaderTask;
            mTaskMap.remove(iUploaderTask.getFilePath());
            // If the path is no longer recorded, identifyBean is null and is still passed to the
            // listener.
            IdentifyBean identifyBean = mAudioPathBeanMap.remove(iUploaderTask.getFilePath());
            mUploadListener.onUploadSuccess(identifyBean, baseUploadTask.getSuccessInfo(iTaskResult.getBizResult()));
        }
    }

    @Override
    public void onPause(IUploaderTask iUploaderTask) {

    }

    @Override
    public void onResume(IUploaderTask iUploaderTask) {

    }

    @Override
    public void onWait(IUploaderTask iUploaderTask) {

    }

    @Override
    public void onFailure(IUploaderTask iUploaderTask, TaskError taskError) {
        // This checks for AudioUploadTask, the only task type upload creates.
        if (iUploaderTask instanceof AudioUploadTask) {
            mTaskMap.remove(iUploaderTask.getFilePath());
            IdentifyBean identifyBean = mAudioPathBeanMap.remove(iUploaderTask.getFilePath());
            mUploadListener.onUploadFail(identifyBean, taskError.code, taskError.info);
        }
    }

    @Override
    public void onCancel(IUploaderTask iUploaderTask) {
        // A cancelled task drops both entries without notifying mUploadListener.
        mTaskMap.remove(iUploaderTask.getFilePath());
        mAudioPathBeanMap.remove(iUploaderTask.getFilePath());
    }

    @Override
    public void onProgress(IUploaderTask iUploaderTask, int progress) {
        // The bean is looked up but not removed; it is null if the path has already been cleared.
        mUploadListener.onUploadProgress(mAudioPathBeanMap.get(iUploaderTask.getFilePath()), progress);
    }


    /**
     * objectKey is the value from getSuccessInfo, which is "" when the result has no
     * "ossObjectKey".
     */
    public interface IUploadListener {
        void onUploadSuccess(IdentifyBean identifyBean, String objectKey);

        void onUploadProgress(IdentifyBean identifyBean, int progress);

        void onUploadFail(IdentifyBean identifyBean, String errCode, String info);
    }
}
