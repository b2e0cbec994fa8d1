package com.taobao.message.uikit.permission;

import android.content.Context;

/**
 * Texts of the permission requests made from message pages.
 */
public class PermissionHelper {

    /**
     * The explanation shown before asking for the permissions: the caller's message for them.
     */
    public static String getRelationStr(Context context, String[] permissions, String rationalMessage) {
        return rationalMessage;
    }
}
