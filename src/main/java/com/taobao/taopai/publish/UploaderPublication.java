/*
 * Fixed snapshot of a publication for uploading. It keeps the job id, the business scene and one
 * UploaderTask wrapping each artifact of the MutablePublication.
 */
package com.taobao.taopai.publish;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.publish.MutablePublication;
import com.taobao.taopai.api.publish.MutablePublicationArtifact;
import com.taobao.taopai.api.publish.Publication;
import com.taobao.taopai.business.module.upload.UploaderTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class UploaderPublication implements Publication {

    private final String id;

    private final List<UploaderTask> artifacts;

    private final String bizScene;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    UploaderPublication(@NonNull String id,
                        @NonNull MutablePublication publication) {
        this.id = id;
        // Source order is kept, so the i-th task here belongs to the UploaderArtifactJob with
        // index i.
        ArrayList<UploaderTask> artifactList = new ArrayList<>();
        for (MutablePublicationArtifact publicationArtifact : publication.getArtifacts()) {
            UploaderTask artifact = new UploaderTask(publicationArtifact);
            artifactList.add(artifact);
        }
        // Arrays.asList over a copied array gives a fixed-size list. Callers cannot add or remove
        // entries, and later changes to the MutablePublication's list are not reflected.
        this.artifacts = Arrays.asList(
                artifactList.toArray(new UploaderTask[0]));
        // May be null or empty here; publish in PublishManagerService rejects that, but createJob
        // does not check.
        this.bizScene = publication.getBizScene();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getBizScene() {
        return bizScene;
    }

    @Override
    public List<UploaderTask> getArtifacts() {
        return artifacts;
    }

}
