// Stand-in for the account SDK's analytics adapter: each event is written as a log line.
package com.ali.user.mobile.log;

import android.app.Activity;
import android.util.Log;

import java.util.Properties;

public class UserTrackAdapter {

    public static void sendControlUT(String page, String control) {
        Log.i("UserTrack", page + " control " + control);
    }

    public static void sendUT(String page, String event, String arg1, Properties properties) {
        Log.i("UserTrack", page + " " + event + " " + arg1 + " " + properties);
    }

    public static void sendUT(String page, String event, String arg1, String arg2, Properties properties) {
        Log.i("UserTrack", page + " " + event + " " + arg1 + " " + arg2 + " " + properties);
    }

    public static void updatePageName(Activity activity, String pageName) {
        Log.i("UserTrack", "page enter " + pageName + " (" + (activity == null ? null : activity.getClass().getSimpleName()) + ")");
    }

    public static void pageDisAppear(Activity activity) {
        Log.i("UserTrack", "page leave " + (activity == null ? null : activity.getClass().getSimpleName()));
    }
}
