package com.taobao.message.uikit.permission;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Texts of the message UI's permission requests, and what the user is told when one is refused.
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

    /**
     * The permissions were refused: the user is told as the chat page tells it.
     */
    public static void onPermissionDenied(Context context, String[] permissions) {
        com.taobao.message.chat.util.PermissionHelper.onPermissionDenied(context, permissions);
    }
}
