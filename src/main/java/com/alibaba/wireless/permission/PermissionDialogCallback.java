package com.alibaba.wireless.permission;

/**
 * Told when the user closes the permission explanation dialog with its cancel button.
 */
public interface PermissionDialogCallback {
    void cancel(String[] permissions);
}
