package com.taobao.message.datasdk.ext.wx.utils;

import android.Manifest;
import android.app.Activity;

import com.taobao.runtimepermission.PermissionUtil;

/**
 * Asks for the storage permissions the file pages need and answers the callback.
 */
public class RequestPermissionUtil {

    /**
     * Granted (or already held): onSuccess; refused: onError(-1, ...).
     */
    public static void requestReadSdCardPermission(Activity activity, final IWxCallback callback) {
        PermissionUtil.buildPermissionTask(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .setTaskOnPermissionGranted(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                })
                .setTaskOnPermissionDenied(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(-1, "read storage permission refused");
                    }
                })
                .execute();
    }
}
