package com.alibaba.wireless.privacy;

/**
 * The user's answer to the privacy protocol. grantPermission: true when it had been accepted
 * before, false when it was accepted just now.
 */
public interface OnPrivacyResultCallBack {
    void onConfirmPrivacyProtocol(boolean grantPermission);

    void onRejectPrivacyProtocol();
}
