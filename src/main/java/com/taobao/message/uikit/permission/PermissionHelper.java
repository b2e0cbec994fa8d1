package com.taobao.message.uikit.permission;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * Texts of the message UI's permission requests.
 */
public class PermissionHelper {

    /**
     * The reason shown before asking: the given reason, followed by the permissions not granted
     * yet.
     */
    public static String getRelationStr(Application application, String[] permissions, String reason) {
        StringBuilder missing = new StringBuilder();
        for (String permission : permissions) {
            if (application.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (missing.length() > 0) {
                    missing.append(", ");
                }
                missing.append(permission.substring(permission.lastIndexOf('.') + 1));
            }
        }
        return missing.length() == 0 ? reason : reason + " (" + missing + ")";
    }
}
