/*
 * Tracks one artifact's upload as the uploader's ITaskListener and exposes it as a
 * PublicationArtifactStatus. Each uploader callback records a state value, progress, result URL
 * and file id, or an error, then reports to the parent UploaderPublicationJob. Wait, start,
 * resume, pause and progress go to onArtifactJobUpdate. Success, failure and cancel go to
 * onArtifactJobFinish, where the parent merges the states of all its artifacts.
 */
package com.taobao.taopai.publish;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.publish.JobState;
import com.taobao.taopai.api.publish.PublicationArtifactStatus;
import com.taobao.taopai.api.publish.PublicationException;
import com.taobao.taopai.business.module.upload.UploadBizResult;
import com.taobao.taopai.business.module.upload.UploaderTask;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;

/**
 * Job control block for PublicationArtifact
 */

class UploaderArtifactJob implements PublicationArtifactStatus, ITaskListener {

    public static final String CODE_CONNECTION = "100";

    public static final String CODE_PREPARE = "200";

    public static final String CODE_SERVER = "300";

    public static final String CODE_DECODE = "400";

    public static final String ERROR_SERVER_FILE_TOO_LARGE = "20012";

    private final UploaderTask artifact;

    private final UploaderPublicationJob parent;

    /**
     * Position of this artifact in the publication's artifact list, assigned by
     * UploaderPublicationJob.
     */
    private final int index;

    /**
     * Starts at 0, the same value onWait sets, which the parent's merge counts as not yet begun.
     */
    @JobState
    private int state = 0;

    /**
     * Percentage from onProgress; success, failure and cancel do not reset it.
     */
    private int progress;

    private String fileUrl;

    /**
     * Media cloud id from the success result's business JSON; it stays null when there is no JSON
     * or the JSON fails to parse.
     */
    private String fileId;

    /**
     * Set only by onFailure.
     */
    private PublicationException exception;

    static {
        Dog.watch(149, "com.taobao.android:uploader_export");
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public UploaderArtifactJob(int index, UploaderTask uploaderArtifact, UploaderPublicationJob parent) {
        this.index = index;
        this.artifact = uploaderArtifact;
        this.parent = parent;
    }

    public UploaderTask getArtifact() {
        return artifact;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getFileUrl() {
        return fileUrl;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public PublicationException getException() {
        return exception;
    }

    @Override
    public @JobState int getState() {
        return state;
    }

    @Override
    public void onWait(IUploaderTask task) {
        this.state = 0;
        parent.onArtifactJobUpdate(this);
    }

    @Override
    public void onStart(IUploaderTask task) {
        // Start and resume set the same value. Pause sets a different one, which the parent's
        // merge still counts as active.
        this.state = 2;
        parent.onArtifactJobUpdate(this);
    }

    @Override
    public void onResume(IUploaderTask task) {
        this.state = 2;
        parent.onArtifactJobUpdate(this);
    }

    @Override
    public void onPause(IUploaderTask task) {
        this.state = 3;
        parent.onArtifactJobUpdate(this);
    }

    @Override
    public void onSuccess(IUploaderTask task, ITaskResult result) {
        // State and URL are written before the parent is told, so its merge already sees this
        // artifact as finished.
        this.state = 1;
        this.fileUrl = result.getFileUrl();

        String bizResultJson = result.getBizResult();
        if (null != bizResultJson) {
            UploadBizResult bizResult = null;
            // A parse error is swallowed; the upload still counts as a success, with fileId left
            // null.
            try {
                bizResult = JSON.parseObject(bizResultJson, UploadBizResult.class);
            } catch (Exception ignored) {
            }
            if (bizResult != null) {
                this.fileId = bizResult.mediaCloudFileId;
            }
        }

        parent.onArtifactJobFinish(this);
    }

    @Override
    public void onFailure(IUploaderTask task, TaskError taskError) {
        this.state = -1;
        // Keeps the uploader's code, subcode and info. The parent's getException returns the first
        // such error in artifact order.
        this.exception = new PublicationException(taskError.code, taskError.subcode, taskError.info);
        parent.onArtifactJobFinish(this);
    }

    @Override
    public void onCancel(IUploaderTask task) {
        // In the parent's merge, any cancelled artifact outranks both failed and succeeded ones.
        this.state = -2;
        parent.onArtifactJobFinish(this);
    }

    @Override
    public void onProgress(IUploaderTask task, int uploadedPercentage) {
        // Each progress tick also makes the parent set its own state to active.
        this.progress = uploadedPercentage;
        parent.onArtifactJobUpdate(this);
    }
}
