/*
 * A broadcast receiver that, on any broadcast delivered to it, writes one debug log line and then
 * kills the process it runs in.
 */
package com.alibaba.wireless.safemode.watchdog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.alibaba.wireless.depdog.Dog;

public class WatchdogReceiver extends BroadcastReceiver {
    private static final String TAG = "WatchDogReceiver";

    static {
        Dog.watch(369, "com.alibaba.wireless:divine_ha");
    }

    protected Handler sHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "WatchDogReceiver launched");

        // Killing by its own pid ends the whole process at once, so nothing after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
