/* Stand-in for the classic analytics SDK: each event or control click is logged as one line (tag "TBS"). */
package com.taobao.statistic;

import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

public class TBS {

    static final String TAG = "TBS";

    public static class Adv {

        public static void ctrlClicked(String page, CT type, String control, String... args) {
            Log.i(TAG, "ctrlClicked page=" + page + " " + type + "=" + control + " args=" + Arrays.toString(args));
        }

        public static void ctrlClickedOnPage(String page, CT type, String control) {
            Log.i(TAG, "ctrlClickedOnPage page=" + page + " " + type + "=" + control);
        }
    }

    public static class Ext {

        public static void commitEvent(int eventId, Object arg1, Object arg2, Object arg3, String... args) {
            Log.i(TAG, "commitEvent " + eventId + " " + arg1 + " " + arg2 + " " + arg3 + " " + Arrays.toString(args));
        }

        public static void commitEvent(String page, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
            Log.i(TAG, "commitEvent page=" + page + " " + eventId + " " + arg1 + " " + arg2 + " " + arg3 + " " + Arrays.toString(args));
        }

        public static void commitEvent(String page, int eventId, Object arg1) {
            Log.i(TAG, "commitEvent page=" + page + " " + eventId + " " + arg1);
        }

        public static void commitEvent(String eventName, Properties props) {
            Log.i(TAG, "commitEvent " + eventName + " " + props);
        }
    }
}
