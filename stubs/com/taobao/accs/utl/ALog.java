// Stand-in for the ACCS push SDK's log: writes a log line with the key/value pairs (and error) it is given.
package com.taobao.accs.utl;

import android.util.Log;

public class ALog {

    public static void i(String tag, String msg, Object... kv) {
        StringBuilder line = new StringBuilder(msg == null ? "" : msg);
        for (Object o : kv) {
            line.append(' ').append(o);
        }
        Log.i(tag, line.toString());
    }

    public static void e(String tag, String msg, Throwable e, Object... kv) {
        StringBuilder line = new StringBuilder(msg == null ? "" : msg);
        for (Object o : kv) {
            line.append(' ').append(o);
        }
        Log.e(tag, line.toString(), e);
    }
}
