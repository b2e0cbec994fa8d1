/*
 * Controls one publication. It builds an UploaderArtifactJob per artifact, submits all uploads
 * together through IUploaderManager and merges their states into one publication state. start may
 * run only once and must come before any artifact callback, because it stores the JobCallback
 * those callbacks forward to. Each artifact update marks the publication active and reports
 * onJobUpdate. Each artifact finish reports onJobUpdate, recomputes the merged state and calls
 * onJobFinish when that state is terminal.
 */
package com.taobao.taopai.publish;

import android.os.Handler;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.publish.JobState;
import com.taobao.taopai.api.publish.PublicationException;
import com.taobao.taopai.api.publish.PublicationStatus;
import com.taobao.taopai.business.module.upload.UploaderTask;
import com.uploader.export.IUploaderManager;

import io.reactivex.functions.Cancellable;

import java.util.Arrays;
import java.util.List;

/**
 * 发布任务的控制块
 * <p>
 * 负责发布相关的状态管理和控制调用
 */

class UploaderPublicationJob implements PublicationStatus, Cancellable {

    private static final String TAG = "UploaderPublicationJob";

    private final IUploaderManager uploaderManager;

    private final UploaderPublication publication;

    private final List<UploaderArtifactJob> artifactJobs;

    private @JobState
    int state = 0;

    /**
     * Null until start, which also uses it to reject a second call with IllegalStateException.
     */
    private JobCallback callback;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
        Dog.watch(67, "io.reactivex.rxjava2:rxjava");
    }

    public UploaderPublicationJob(IUploaderManager uploaderManager, UploaderPublication publication) {
        this.uploaderManager = uploaderManager;
        this.publication = publication;

        List<UploaderTask> artifacts = publication.getArtifacts();
        UploaderArtifactJob[] jobs = new UploaderArtifactJob[artifacts.size()];
        for (int i = 0; i < jobs.length; ++i) {
            jobs[i] = new UploaderArtifactJob(i, artifacts.get(i), this);
        }
        this.artifactJobs = Arrays.asList(jobs);
    }

    public void start(JobCallback callback, Handler handler) {
        if (null != this.callback) {
            throw new IllegalStateException();
        }
        this.callback = callback;
        for (UploaderArtifactJob artifact : artifactJobs) {
            // Every upload is submitted without waiting for the others, with its artifact job as
            // listener and the given handler.
            uploaderManager.uploadAsync(artifact.getArtifact(), artifact, handler);
        }
    }

    public UploaderPublication getPublication() {
        return publication;
    }

    @Override
    public List<UploaderArtifactJob> getArtifacts() {
        return artifactJobs;
    }

    @Override
    public String getId() {
        return publication.getId();
    }

    @Override
    public PublicationException getException() {
        for (UploaderArtifactJob job : artifactJobs) {
            PublicationException exception = job.getException();
            if (null != exception) {
                return exception;
            }
        }
        return null;
    }

    @Override
    public @JobState
    int getState() {
        return state;
    }

    @Override
    public void cancel() {
        // Only requests cancellation. The state changes later, through each artifact's onCancel or
        // other finishing callback.
        for (UploaderArtifactJob job : artifactJobs) {
            uploaderManager.cancelAsync(job.getArtifact());
        }
    }

    void onArtifactJobUpdate(UploaderArtifactJob job) {
        // Any non-terminal artifact event, including wait, sets the active value, even when every
        // artifact is still waiting.
        this.state = 2;
        callback.onJobUpdate(this);
    }

    void onArtifactJobFinish(UploaderArtifactJob job) {
        // The update is reported before the merge, so listeners see the artifact's final fields
        // while the publication state still holds its previous value.
        callback.onJobUpdate(this);

        state = getMergedJobState();

        if (isFinished(state)) {
            callback.onJobFinish(this);
        }
    }

    @JobState
    private int getMergedJobState() {
        // Example with three artifacts: succeeded, failed and cancelled give no active or initial
        // artifacts and one cancelled, so the cancelled value is returned. One waiting plus one
        // succeeded gives initial 1 of 2, so the result is active. Successes are counted nowhere,
        // so all succeeded falls through to the success value.
        int activeCounter = 0;
        int initialCounter = 0;
        int cancelCounter = 0;
        int failCounter = 0;
        for (UploaderArtifactJob job : artifactJobs) {
            switch (job.getState()) {
                case -2:
                    ++cancelCounter;
                    break;
                case -1:
                    ++failCounter;
                    break;
                case 1:
                    break;
                case 0:
                    ++initialCounter;
                    break;
                case 2:
                case 3:
                    ++activeCounter;
                    break;
            }
        }

        // No artifact active or initial
        if (activeCounter + initialCounter == 0) {
            if (cancelCounter > 0) {
                return -2;
            } else if (failCounter > 0) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // Initial only while every artifact is still waiting. With no artifacts at all, the
            // first branch applies and yields the success value.
            if (initialCounter == artifactJobs.size()) {
                return 0;
            } else {
                return 2;
            }
        }
    }

    /**
     * True exactly for the values set by onSuccess, onFailure and onCancel.
     */
    public static boolean isFinished(@JobState int state) {
        switch (state) {
            case -2:
            case -1:
            case 1:
                return true;
            default:
                return false;
        }
    }
}
