package com.taobao.taopai.business.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks for what recording needs and is not granted yet. */
public class PermissionUtil {
    /** Request code of the asks. */
    public static final int REQUEST_CODE = 0x7470;

    /** Video: the camera and the microphone. */
    public static void checkTaoPaiVideoPermissions(Activity activity) {
        request(activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Pictures: the camera and the storage the pictures go to. */
    public static void checkTaoPaiPicPermissions(Activity activity) {
        request(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
