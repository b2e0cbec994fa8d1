// Stand-in for the APM SDK's logger switch.
package com.taobao.monitor.logger;

public class Logger {

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

}
