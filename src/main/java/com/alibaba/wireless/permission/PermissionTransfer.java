package com.alibaba.wireless.permission;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Turns the permissions still to be asked for into the explanation shown in the dialog.
 */
public class PermissionTransfer {

    /**
     * The caller's explanation when it has one; else a sentence naming what the permissions give
     * access to.
     */
    public String transfer(Context context, String[] permissions, String explain) {
        if (!TextUtils.isEmpty(explain)) {
            return explain;
        }
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            names.add(nameOf(permission));
        }
        return "需要获取您的" + TextUtils.join("、", names) + "权限，以便正常使用该功能";
    }

    private static String nameOf(String permission) {
        if (permission == null) {
            return "";
        }
        if (permission.endsWith("CAMERA")) {
            return "相机";
        }
        if (permission.endsWith("RECORD_AUDIO")) {
            return "麦克风";
        }
        if (permission.endsWith("_EXTERNAL_STORAGE") || permission.startsWith("android.permission.READ_MEDIA")) {
            return "存储";
        }
        if (permission.endsWith("_LOCATION")) {
            return "位置";
        }
        if (permission.endsWith("READ_PHONE_STATE") || permission.endsWith("CALL_PHONE")) {
            return "电话";
        }
        if (permission.endsWith("_CONTACTS")) {
            return "通讯录";
        }
        if (permission.endsWith("SYSTEM_ALERT_WINDOW")) {
            return "悬浮窗";
        }
        return permission.substring(permission.lastIndexOf('.') + 1);
    }
}
