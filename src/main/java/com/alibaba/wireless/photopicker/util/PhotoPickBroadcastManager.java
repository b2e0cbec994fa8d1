package com.alibaba.wireless.photopicker.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

/**
 * Hands the pictures picked in the photo picker to the page that opened it: a local broadcast
 * "ACTION_ADD_ARRAY" that the page's {@link PhotoPickedReceiver} listens for.
 */
public class PhotoPickBroadcastManager {

    public static final String ACTION_ADD_ARRAY = "ACTION_ADD_ARRAY";
    /** Extra names of the broadcast: the paths under the name the publish page's receiver reads. */
    public static final String EXTRA_IMAGES = "KEY_PICKED_URL_ARRAY";
    public static final String EXTRA_IS_ORIGINAL = "isOriginal";

    public static void sendPickedImageArray(Context context, ArrayList<String> images, boolean isOriginal) {
        Intent intent = new Intent(ACTION_ADD_ARRAY);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_IS_ORIGINAL, isOriginal);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public abstract static class PhotoPickedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && ACTION_ADD_ARRAY.equals(intent.getAction())) {
                onPickedImageArray(intent.getStringArrayListExtra(EXTRA_IMAGES),
                        intent.getBooleanExtra(EXTRA_IS_ORIGINAL, false));
            }
        }

        public abstract void onPickedImageArray(ArrayList<String> images, boolean isoriginal);
    }
}
