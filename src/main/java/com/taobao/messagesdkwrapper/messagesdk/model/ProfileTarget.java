package com.taobao.messagesdkwrapper.messagesdk.model;

/**
 * Whose profile to read: the account's site domain (such as "cnalichn"), its login id and,
 * where known, its user id.
 */
public class ProfileTarget implements java.io.Serializable {

    private String domain;
    /** The login id; the group components read it as this field. */
    public String targetLoginId;
    private String userId;

    public ProfileTarget() {
    }

    public ProfileTarget(String domain, String loginId, String userId) {
        this.domain = domain;
        this.targetLoginId = loginId;
        this.userId = userId;
    }

    public String getDomain() {
        return domain;
    }

    public String getLoginId() {
        return targetLoginId;
    }

    /** The login id, as the group message services read it. */
    public String getTargetLoginId() {
        return targetLoginId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "ProfileTarget{domain=" + domain + ", loginId=" + targetLoginId + ", userId=" + userId + "}";
    }
}
