package com.alibaba.wireless.image.phenix.spy;

import com.alibaba.wireless.core.util.Log;
import com.taobao.phenix.common.UnitedLog;

/**
 * Writes the image loader's log lines into the app log, under the image tag.
 */
public class AliFormatLog implements UnitedLog.FormatLog {
    private static final String TAG = "AliImage";

    @Override
    public void d(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(TAG, tag + ": " + message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(TAG, tag + ": " + message);
    }
}
