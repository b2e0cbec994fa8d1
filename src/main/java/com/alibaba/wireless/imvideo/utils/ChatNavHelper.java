package com.alibaba.wireless.imvideo.utils;

import android.content.Intent;

import com.alibaba.wireless.imvideo.view.VideoChatActivity;
import com.alibaba.wireless.util.AppUtil;

/**
 * Navigation of the video call.
 */
public class ChatNavHelper {

    /**
     * Brings the full-screen call back to the front (from the floating window).
     */
    public static void callZoom() {
        Intent intent = new Intent(AppUtil.getApplication(), VideoChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        AppUtil.getApplication().startActivity(intent);
    }
}
