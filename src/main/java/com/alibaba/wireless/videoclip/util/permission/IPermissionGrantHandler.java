/*
 * Receives a permission request's outcome; on refusal it gets only the permissions that were
 * denied.
 */
package com.alibaba.wireless.videoclip.util.permission;

public interface IPermissionGrantHandler {

    void onPermissionGranted();

    void onPermissionDenied(String[] deniedPermissions);
}
