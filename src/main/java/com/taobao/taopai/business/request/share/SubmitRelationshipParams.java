/*
 * Parameters for submitting a video relationship: business type, video JSON and an optional file
 * id.
 */
package com.taobao.taopai.business.request.share;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class SubmitRelationshipParams implements Serializable {

    public String bizType;

    public String videoJson;

    public String fileId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Leaves fileId null.
     */
    public SubmitRelationshipParams(String bizType, String videoJson) {
        this.bizType = bizType;
        this.videoJson = videoJson;
    }

    /**
     * Argument order differs from the two-argument form: fileId comes before videoJson.
     */
    public SubmitRelationshipParams(String bizType, String fileId, String videoJson) {
        this.bizType = bizType;
        this.videoJson = videoJson;
        this.fileId = fileId;
    }

}
