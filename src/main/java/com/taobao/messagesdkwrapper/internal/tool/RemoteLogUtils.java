/*
 * Logs an error to Android logcat, then to TLog, ignoring anything TLog throws.
 */
package com.taobao.messagesdkwrapper.internal.tool;

import android.util.Log;

import com.taobao.tao.log.TLog;

public class RemoteLogUtils {
    public static void e(String TAG, String msg){
        Log.e(TAG, msg);
        try {
            TLog.loge(TAG, msg);
        } catch (Throwable e){

        }
    }
}
