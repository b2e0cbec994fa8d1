package com.taobao.messagesdkwrapper.messagesdk.profile.model;

/**
 * Whom a relation points to: the target's site domain and login id.
 */
public class RelationParam {

    private String targetDomain;
    private String targetLoginId;

    public RelationParam(String targetDomain, String targetLoginId) {
        this.targetDomain = targetDomain;
        this.targetLoginId = targetLoginId;
    }

    public String getTargetDomain() {
        return targetDomain;
    }

    public String getTargetLoginId() {
        return targetLoginId;
    }
}
