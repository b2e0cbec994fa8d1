package com.alibaba.wireless.photopicker.util;

import android.app.AlertDialog;
import android.content.Context;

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
}
