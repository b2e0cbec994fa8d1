package com.alibaba.wireless.photopicker.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.photopicker.ui.PhotoPickActivity;

/**
 * Dialogs and navigation of the photo picker.
 */
public class PhotoNav {

    /** Tells the user that no more than maxCount pictures can be picked. */
    public static void showMaxDialog(Context context, int maxCount) {
        new AlertDialog.Builder(context)
                .setMessage("最多只能选择" + maxCount + "张图片")
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * Opens the photo picker for at most maxCount pictures, in the pick mode given (the extra
     * names are those the share cards open the picker with); the picked ones come back by
     * PhotoPickBroadcastManager's broadcast.
     */
    public static void goPhotoPickActivityWithoutCamera(Context context, int pickMode, int maxCount) {
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra("pick_mode", pickMode);
        intent.putExtra("max_count", maxCount);
        context.startActivity(intent);
    }
}
