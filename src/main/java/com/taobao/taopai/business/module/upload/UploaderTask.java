/*
 * A plain holder whose three fields are set either by the artifact constructor or by a Builder,
 * then read back through the IUploaderTask getters. The meta map starts empty, and getMetaInfo
 * returns that map itself.
 */
package com.taobao.taopai.business.module.upload;

import com.taobao.taopai.api.publish.MutablePublicationArtifact;
import com.uploader.export.IUploaderTask;

import java.util.HashMap;
import java.util.Map;

/**
 * One file to upload: its path, the upload's business type and the file type (".jpg" for images,
 * ".mp4" for videos). Built with newImage()/newVideo() or from a publication artifact.
 */
public class UploaderTask implements IUploaderTask {

    private String filePath;
    private String bizType;
    private String fileType;
    private final Map<String, String> metaInfo = new HashMap<>();

    public UploaderTask() {
    }

    /**
     * Copies the artifact's three values once, so later changes to the artifact don't reach this
     * task.
     */
    public UploaderTask(MutablePublicationArtifact artifact) {
        filePath = artifact.getFilePath();
        bizType = artifact.getBizType();
        fileType = artifact.getFileType();
    }

    public static Builder newImage() {
        return new Builder(".jpg");
    }

    public static Builder newVideo() {
        return new Builder(".mp4");
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getBizType() {
        return bizType;
    }

    @Override
    public String getFileType() {
        return fileType;
    }

    @Override
    public Map<String, String> getMetaInfo() {
        return metaInfo;
    }

    public static class Builder {
        private final UploaderTask task = new UploaderTask();

        /**
         * Package-private, so code outside the package gets a Builder only through newImage or
         * newVideo, which fix the file type.
         */
        Builder(String fileType) {
            task.fileType = fileType;
        }

        public Builder setFilePath(String path) {
            task.filePath = path;
            return this;
        }

        public Builder setBizType(String bizType) {
            task.bizType = bizType;
            return this;
        }

        /**
         * Returns the same instance on every call, so setters called after get() still change the
         * task already handed out.
         */
        public UploaderTask get() {
            return task;
        }
    }
}
