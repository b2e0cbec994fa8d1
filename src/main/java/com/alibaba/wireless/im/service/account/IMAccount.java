/*
 * Holds the state the IM layer keeps for one user id: login id, head image path, reception status
 * and notification flags as plain mutable fields, plus a conversation service built lazily. The
 * saved sign-in session is looked up again in the sign-in SDK's stored history on each call and is
 * never cached.
 */
package com.alibaba.wireless.im.service.account;

import android.text.TextUtils;

import com.ali.user.mobile.rpc.login.model.SessionList;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.ali.user.mobile.security.SecurityGuardManagerWraper;
import com.alibaba.wireless.im.service.conversation.IMConversationService;

import com.alibaba.wireless.im.ui.status.adapter.AccountStatus;

/**
 * One signed-in IM account, its reception status and its notification flags (1 on, 2 off).
 */
public class IMAccount {

    /**
     * The only final field: it keys both the session lookup and the conversation service, so an
     * account object never changes user.
     */
    private final String userId;
    private String loginId;
    /**
     * New accounts start online, with both notification flags on.
     */
    private AccountStatus status = AccountStatus.ONLINE;
    private int mobileImNotice = 1;
    private int mobileSysMsgNotice = 1;
    private IMConversationService conversationService;
    private String headPath;

    public IMAccount(String userId) {
        this.userId = userId;
    }

    public static IMAccount createAccount(String userId) {
        return new IMAccount(userId);
    }

    /**
     * The account's saved session in the sign-in SDK's account history; null when it has none.
     */
    public SessionModel getSessionModel() {
        // Reads the stored history on every call, so a session saved after this account was
        // created is still found.
        SessionList history = SecurityGuardManagerWraper.getSessionListFromFile();
        if (history == null) {
            return null;
        }
        // Null entries are skipped, and the first entry with a matching user id wins.
        for (SessionModel saved : history.sessionModels) {
            if (saved != null && TextUtils.equals(saved.userId, userId)) {
                return saved;
            }
        }
        return null;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    /**
     * The account's own conversation list.
     */
    public synchronized IMConversationService getConversationService() {
        // Because the method is synchronized, callers arriving at the same time share one service
        // instead of each building its own; later calls return that same instance.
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
