/*
 * Static shortcuts that ask an Activity for storage or camera permission. If every permission is
 * already held, the Runnable runs at once on the calling thread. Otherwise the request goes
 * through the PermissionsManager singleton: the Runnable runs on grant, and a non-empty denyToast
 * is shown on denial.
 */
package com.alibaba.wireless.videoclip.util.permission;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.wireless.depdog.Dog;

public class PermissionHelper {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static void requestStorage(Activity activity, Runnable runnable, String denyToast) {
        requestPermission(activity, PermissionConstants.PERMISSIONS_STORAGE, runnable, denyToast);
    }

    public static boolean isStorageEnable(Activity activity) {
        return PermissionsUtil.checkPermissions(activity, PermissionConstants.PERMISSIONS_STORAGE);
    }

    public static void requestCamera(Activity activity, Runnable runnable, String denyToast) {
        requestPermission(activity, PermissionConstants.PERMISSIONS_CAMERA, runnable, denyToast);
    }

    private static void requestPermission(final Activity activity, String[] permissions,
                                          final Runnable runnable, final String denyToast) {
        // A null runnable is accepted on both paths; on denial nothing runs but the optional
        // toast.
        if (PermissionsUtil.checkPermissions(activity, permissions)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        PermissionsManager.getInstance().requestPermissions(activity, permissions, new IPermissionGrantHandler() {
            @Override
            public void onPermissionGranted() {
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                // TextUtils.isEmpty treats null and an empty string alike, so passing either means
                // no toast is shown.
                if (!TextUtils.isEmpty(denyToast)) {
                    Toast.makeText(activity, denyToast, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
