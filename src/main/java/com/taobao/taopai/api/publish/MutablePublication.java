/*
 * Builds a publication from an id, a business scene and an ordered list of file artifacts.
 * addFileArtifact appends a new empty artifact and returns it, so the caller fills it in place.
 * getArtifacts returns the list itself rather than a copy.
 */
package com.taobao.taopai.api.publish;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

public final class MutablePublication implements Publication
{
    private String id;
    private String bizScene;
    private final ArrayList<MutablePublicationArtifact> artifacts = new ArrayList<>();

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public String getId() {
        return id;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getBizScene() {
        return this.bizScene;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public MutablePublication setBizScene(@NonNull String bizScene) {
        this.bizScene = bizScene;
        return this;
    }

    @Override
    public List<MutablePublicationArtifact> getArtifacts() {
        return this.artifacts;
    }

    /**
     * The artifact is added before it is filled, so later setter calls on the returned builder
     * show up in getArtifacts.
     */
    public MutablePublicationArtifact addFileArtifact() {
        MutablePublicationArtifact builder = new MutablePublicationArtifact();
        this.artifacts.add(builder);
        return builder;
    }
}
