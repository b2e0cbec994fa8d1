package com.taobao.messagesdkwrapper.messagesdk.model;

/**
 * Whose profile to read: the account's site domain (such as "cnalichn"), its login id and,
 * where known, its user id.
 */
public class ProfileTarget implements java.io.Serializable {

    private String domain;
    private String loginId;
    private String userId;

    public ProfileTarget() {
    }

    public ProfileTarget(String domain, String loginId, String userId) {
        this.domain = domain;
        this.loginId = loginId;
        this.userId = userId;
    }

    public String getDomain() {
        return domain;
    }

    public String getLoginId() {
        return loginId;
    }

    /** The login id, as the group message services read it. */
    public String getTargetLoginId() {
        return loginId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "ProfileTarget{domain=" + domain + ", loginId=" + loginId + ", userId=" + userId + "}";
    }
}
