package com.alibaba.wireless.permission;

/**
 * Receives the outcome for one permission at a time, and names that permission in each call.
 */
public interface AcePermissionRequestCallback {
    /**
     * 用户首次拒绝申请时回调
     * @param permission 权限名
     */
    void onPermissionFail(String permission);

    /**
     * 用户不再提示时回调
     * @param permission 权限名
     */
    void onPermissionDisable(String permission);

    /**
     * 用户授予权限时时回调
     * @param permission 权限名
     */
    void onPermissionSuccess(String permission);
}
