package com.alibaba.wireless.common.user.mobile;

/**
 * Called by AliMemberServiceSupport.login(boolean) before a sign-in starts.
 */
public interface OnPreLoginListener {
    void onPreLogin();
}
