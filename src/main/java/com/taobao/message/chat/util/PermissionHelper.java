package com.taobao.message.chat.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The chat page's answer when a permission was refused.
 */
public class PermissionHelper {

    /**
     * Tells the user that the action needs the refused permissions.
     */
    public static void onPermissionDenied(Context context, String[] permissions) {
        StringBuilder names = new StringBuilder();
        for (String permission : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(permission.substring(permission.lastIndexOf('.') + 1));
        }
        Toast.makeText(context, "需要权限: " + names, Toast.LENGTH_SHORT).show();
    }
}
