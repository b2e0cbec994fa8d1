package com.taobao.message.uikit.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.wireless.util.ToastUtil;

/**
 * Texts and the refused path of the permission requests of the message pages.
 */
public class PermissionHelper {

    /**
     * The rationale shown before asking: the message, then the name of each permission asked, one
     * a line.
     */
    public static String getRelationStr(Context context, String[] permissions, String message) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        PackageManager pm = context == null ? null : context.getPackageManager();
        if (permissions != null) {
            for (String permission : permissions) {
                CharSequence label = permission;
                try {
                    if (pm != null) {
                        label = pm.getPermissionInfo(permission, 0).loadLabel(pm);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Unknown to the system: its name stands.
                }
                text.append('\n').append(label);
            }
        }
        return text.toString();
    }

    /**
     * The permissions were refused: on a screen the app's settings page is offered to grant them,
     * else a toast names them.
     */
    public static void onPermissionDenied(Context context, String[] permissions) {
        String desc = getRelationStr(context, permissions, "未取得以下权限，请在应用权限设置中打开：");
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            com.alibaba.wireless.permission.PermissionHelper.requestPermissionViaSettingScreen((Activity) context, desc, true, false);
        } else {
            ToastUtil.showToast(desc);
        }
    }
}
