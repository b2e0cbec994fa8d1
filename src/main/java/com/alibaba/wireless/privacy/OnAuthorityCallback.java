package com.alibaba.wireless.privacy;

/**
 * The user confirmed the application-authority notice.
 */
public interface OnAuthorityCallback {
    void onComfirm();
}
