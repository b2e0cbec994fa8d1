// Stand-in for the river logger (com.taobao.android.riverlogger): remote logging to a
// debug server, which this host has none of: openRemote keeps the asked-for server so that
// closeRemote can end it, and no line leaves the device.
package com.taobao.android.riverlogger;

import android.util.Log;

public class RVLLog {
    private static volatile RVLRemoteInfo sRemote;

    public static void openRemote(RVLRemoteInfo info, Object callback) {
        sRemote = info;
        Log.i("RVLLog", "remote logging asked for " + (info == null ? null : info.server) + ", not reachable here");
    }

    public static void closeRemote() {
        sRemote = null;
    }
}
