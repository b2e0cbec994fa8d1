/*
 * Routes the split framework's SplitLog.Logger calls to Android's Log, with one method per level.
 * The varargs overloads run the message through String.format only when arguments are present. The
 * Throwable overloads pass the message and exception straight through. printErrStackTrace writes a
 * single error line holding the reason followed by the stack trace.
 */
package com.alibaba.wireless.seller.cigsaw.reporter;

import android.util.Log;

import com.alibaba.wireless.cigsaw.core.common.SplitLog;

public class CigsawLogger implements SplitLog.Logger{
    @Override
    public void v(String tag, String msg, Object... args) {
        // Formatting is skipped when args is null or empty, so a message with a literal '%' is
        // logged as written. When args are given, a pattern that doesn't fit them makes
        // String.format throw.
        String text = msg;
        if (args != null && args.length != 0) {
            text = String.format(msg, args);
        }
        Log.v(tag, text);
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        String text = msg;
        if (args != null && args.length != 0) {
            text = String.format(msg, args);
        }
        Log.i(tag, text);
    }

    @Override
    public void d(String tag, String msg, Object... args) {
        String text = msg;
        if (args != null && args.length != 0) {
            text = String.format(msg, args);
        }
        Log.d(tag, text);
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        String text = msg;
        if (args != null && args.length != 0) {
            text = String.format(msg, args);
        }
        Log.w(tag, text);
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        String text = msg;
        if (args != null && args.length != 0) {
            text = String.format(msg, args);
        }
        Log.e(tag, text);
    }

    @Override
    public void v(String tag, String msg, Throwable e) {
        Log.v(tag, msg, e);
    }

    @Override
    public void i(String tag, String msg, Throwable e) {
        Log.i(tag, msg, e);
    }

    @Override
    public void w(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }

    @Override
    public void d(String tag, String msg, Throwable e) {
        Log.d(tag, msg, e);
    }

    @Override
    public void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    @Override
    public void printErrStackTrace(String tag, Throwable throwable, String reason, Object... args) {
        String text = reason;
        if (args != null && args.length != 0) {
            text = String.format(reason, args);
        }
        // A null reason with no args becomes an empty string, so the concatenation below doesn't
        // start with the text "null".
        if (text == null) {
            text = "";
        }
        // The output is reason, two spaces, then the stack trace. Log.getStackTraceString gives an
        // empty string for a null throwable.
        Log.e(tag, text + "  " + Log.getStackTraceString(throwable));
    }
}
