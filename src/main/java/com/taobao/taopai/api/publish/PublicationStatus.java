package com.taobao.taopai.api.publish;

import java.util.List;

/**
 * State of a running publication: its artifacts' states, the first failure and the merged state.
 */
public interface PublicationStatus {
    String getId();

    List<? extends PublicationArtifactStatus> getArtifacts();

    PublicationException getException();

    @JobState
    int getState();
}
