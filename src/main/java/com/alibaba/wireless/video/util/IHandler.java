/*
 * Callbacks for handler messages and for video request, start and stop events.
 */
package com.alibaba.wireless.video.util;

import android.os.Message;

public interface IHandler {
    void handleMessage(Message arg0);

    void onVideoRequestAccept();

    void onVideoStart();

    void onVideoStop();
}
