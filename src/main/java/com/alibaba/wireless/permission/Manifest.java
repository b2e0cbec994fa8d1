package com.alibaba.wireless.permission;

import android.content.Context;

/**
 * Permission checks used where the runtime request flow does not apply.
 */
public final class Manifest {

    public static final class Permission {

        /**
         * True when every one of the permissions is granted to the app.
         */
        public static boolean isPermissionGranted(Context context, String[] permissions) {
            if (permissions == null) {
                return false;
            }
            for (String permission : permissions) {
                if (!PermissionHelper.checkPermission(context, permission)) {
                    return false;
                }
            }
            return true;
        }
    }
}
