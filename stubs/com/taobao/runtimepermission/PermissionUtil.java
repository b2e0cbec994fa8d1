/*
 * Replacement for the runtime-permission library's PermissionUtil: a request task for a set of
 * Android permissions. Granted ones are checked with ContextCompat; missing ones are asked for
 * through the app's own permission helper (its dialog and ActivityCompat.requestPermissions), which
 * runs the granted or the denied task with the user's answer.
 */
package com.taobao.runtimepermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.wireless.permission.PermissionHelper;

public class PermissionUtil {

    public static PermissionRequestTask buildPermissionTask(Context context, String[] permissions) {
        if (context == null) {
            throw new NullPointerException("context can not be null");
        }
        if (permissions == null || permissions.length == 0) {
            throw new NullPointerException("permissions can not be null");
        }
        return new PermissionRequestTask(context, permissions);
    }

    public static class PermissionRequestTask {
        private final Context context;
        private final String[] permissions;
        private String rationalStr;
        private String bizName;
        private boolean showRational;
        private Runnable grantedTask;
        private Runnable deniedTask;

        PermissionRequestTask(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        public PermissionRequestTask setRationalStr(String rationalStr) {
            this.rationalStr = rationalStr;
            return this;
        }

        public PermissionRequestTask setBizName(String bizName) {
            this.bizName = bizName;
            return this;
        }

        public PermissionRequestTask setShowRational(boolean showRational) {
            this.showRational = showRational;
            return this;
        }

        public PermissionRequestTask setTaskOnPermissionGranted(Runnable grantedTask) {
            this.grantedTask = grantedTask;
            return this;
        }

        public PermissionRequestTask setTaskOnPermissionDenied(Runnable deniedTask) {
            this.deniedTask = deniedTask;
            return this;
        }

        public void execute() {
            boolean allGranted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            Log.d("PermissionUtil", bizName + " asks " + TextUtils.join(",", permissions) + ", granted: " + allGranted);
            if (allGranted) {
                if (grantedTask != null) {
                    grantedTask.run();
                }
                return;
            }
            PermissionHelper.PermissionRequestTask task = PermissionHelper.buildPermissionTask(context, permissions);
            if (showRational && !TextUtils.isEmpty(rationalStr)) {
                task.setRationalStr(rationalStr);
            }
            task.setTaskOnPermissionGranted(grantedTask)
                    .setTaskOnPermissionDenied(deniedTask)
                    .execute();
        }
    }
}
