// Stand-in for the account SDK's analytics adapter: each event is written as a log line.
package com.ali.user.mobile.log;

import android.util.Log;

public class UserTrackAdapter {

    public static void sendControlUT(String page, String control) {
        Log.i("UserTrack", page + " control " + control);
    }
}
