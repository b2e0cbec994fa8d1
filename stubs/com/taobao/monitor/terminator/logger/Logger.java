// Stand-in for the APM white-screen detector SDK's logger switch.
package com.taobao.monitor.terminator.logger;

public class Logger {

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
