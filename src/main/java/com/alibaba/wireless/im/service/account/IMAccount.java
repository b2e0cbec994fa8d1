package com.alibaba.wireless.im.service.account;

import com.alibaba.wireless.im.service.conversation.IMConversationService;

import com.alibaba.wireless.im.ui.status.adapter.AccountStatus;

/**
 * One signed-in IM account, its reception status and its notification flags (1 on, 2 off).
 */
public class IMAccount {

    private final String userId;
    private String loginId;
    private AccountStatus status = AccountStatus.ONLINE;
    private int mobileImNotice = 1;
    private int mobileSysMsgNotice = 1;
    private IMConversationService conversationService;

    public IMAccount(String userId) {
        this.userId = userId;
    }

    /**
     * The account's own conversation list.
     */
    public synchronized IMConversationService getConversationService() {
        if (conversationService == null) {
            conversationService = new IMConversationService(userId);
        }
        return conversationService;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public int getMobileImNotice() {
        return mobileImNotice;
    }

    public void setMobileImNotice(int mobileImNotice) {
        this.mobileImNotice = mobileImNotice;
    }

    public int getMobileSysMsgNotice() {
        return mobileSysMsgNotice;
    }

    public void setMobileSysMsgNotice(int mobileSysMsgNotice) {
        this.mobileSysMsgNotice = mobileSysMsgNotice;
    }

    public AccountStatus getStatus() {
        return status;
    }

    public void setStatus(AccountStatus status) {
        this.status = status;
    }
}
