// Stand-in for the app-monitor SDK: alarms, counters and stats are logged with android.util.Log (tag
// "AppMonitor").
package com.alibaba.mtl.appmonitor;

import android.os.SystemClock;
import android.util.Log;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;


/**
 * Every call only writes a line to the Android log under the tag AppMonitor, and nothing at all
 * once enableLog(false) is called; unlike the real SDK, nothing is sent to a server.
 */
public class AppMonitor {

    static final String TAG = "AppMonitor";
    static volatile boolean logEnabled = true;

    public static void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public static void register(String module, String point, MeasureSet measures, DimensionSet dimensions) {
        log("register " + module + "/" + point + " measures " + measures + " dimensions " + dimensions);
    }

    static void log(String line) {
        if (logEnabled) {
            Log.i(TAG, line);
        }
    }

    public static class Alarm {

        public static void commitSuccess(String module, String point) {
            log("alarm success " + module + "/" + point);
        }

        public static void commitSuccess(String module, String point, String arg) {
            log("alarm success " + module + "/" + point + " arg " + arg);
        }

        public static void commitFail(String module, String point, String errorCode, String errorMsg) {
            log("alarm fail " + module + "/" + point + " code " + errorCode + " msg " + errorMsg);
        }

        public static void commitFail(String module, String point, String arg, String errorCode, String errorMsg) {
            log("alarm fail " + module + "/" + point + " arg " + arg + " code " + errorCode + " msg " + errorMsg);
        }
    }

    public static class Counter {

        public static void commit(String module, String point, String arg, double value) {
            log("counter " + module + "/" + point + " arg " + arg + " value " + value);
        }

        public static void commit(String module, String point, double value) {
            log("counter " + module + "/" + point + " value " + value);
        }
    }

    public static class Stat {

        public static void begin(String module, String point, String measure) {
            log("stat begin " + module + "/" + point + " " + measure + " at " + SystemClock.elapsedRealtime());
        }

        public static void commit(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
            log("stat " + module + "/" + point + " dimensions " + dimensions + " measures " + measures);
        }
    }
}
