/*
 * Mutable artifact holding a mission id, a business type, a file path and a file type. Each setter
 * returns this so calls can be chained. The constructor is restricted to the library, so callers
 * normally get instances from MutablePublication.addFileArtifact.
 */
package com.taobao.taopai.api.publish;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.alibaba.wireless.depdog.Dog;

import java.io.File;

public final class MutablePublicationArtifact implements PublicationArtifact
{
    private String missionId;
    private String bizType;
    private String filePath;
    private String fileType;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public MutablePublicationArtifact() {
    }

    public MutablePublicationArtifact setMissionId(@NonNull String id) {
        this.missionId = id;
        return this;
    }

    @Override
    public String getMissionId() {
        return missionId;
    }

    public MutablePublicationArtifact setBizType(@NonNull String bizType) {
        this.bizType = bizType;
        return this;
    }

    @Override
    public String getBizType() {
        return bizType;
    }

    public MutablePublicationArtifact setFilePath(@NonNull String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * Stores the absolute path, so a relative file such as new File("a.mp4") is resolved against
     * the working directory at the time of the call.
     */
    public MutablePublicationArtifact setFilePath(@NonNull File file) {
        this.filePath = file.getAbsolutePath();
        return this;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    /**
     * Unlike the other setters, this one has no non-null annotation, so null may be stored.
     */
    public MutablePublicationArtifact setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    @Override
    public String getFileType() {
        return fileType;
    }
}
