package com.taobao.taopai.business.module.upload;

import com.taobao.taopai.api.publish.MutablePublicationArtifact;

public class UploaderTask {
    public UploaderTask() {
    }

    public UploaderTask(MutablePublicationArtifact arg0) {
    }

    public Object newImage() {
        return null;
    }

    public Object newVideo() {
        return null;
    }
}
