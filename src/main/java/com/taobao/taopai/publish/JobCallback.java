package com.taobao.taopai.publish;

/**
 * Told of a publication job's progress: each artifact update, then the end once every artifact
 * is done.
 */
interface JobCallback {
    void onJobUpdate(UploaderPublicationJob job);

    void onJobFinish(UploaderPublicationJob job);
}
