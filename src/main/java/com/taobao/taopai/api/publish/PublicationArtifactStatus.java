/*
 * Upload status of one artifact: its index, result url and id, progress, failure and job state.
 */
package com.taobao.taopai.api.publish;

public interface PublicationArtifactStatus {
    int getIndex();

    String getFileUrl();

    String getFileId();

    int getProgress();

    PublicationException getException();

    @JobState
    int getState();
}
