/*
 * Implements the split logger by passing each call to android.util.Log at the matching level, but
 * only while openLog is true. The flag starts true and can be changed through the constructor or
 * the setter. The format-style methods call String.format only when arguments are given. The
 * stack-trace method joins the description and the full trace into one error line.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.reporter;

import android.util.Log;

import com.alibaba.wireless.cigsaw.core.common.SplitLog;

/**
 * 动态特性的log，默认是打开的，提供一个方法来控制
 */
public class DynamicFeatureLogger implements SplitLog.Logger {

    /**
     * Defaults to on; when false, every method returns without logging anything.
     */
    private boolean openLog = true;

    public DynamicFeatureLogger(){

    }

    public DynamicFeatureLogger(boolean openLog){
        this.openLog = openLog;
    }

    public void setOpenLog(boolean openLog) {
        this.openLog = openLog;
    }

    @Override
    public void v(String tag, String format, Object... args) {
        if (openLog){
            // With no args the text is logged as is, so a message like "50% done" is never parsed
            // as a format. With args, a bad format string throws an IllegalFormatException back to
            // the caller.
            Log.v(tag, (args == null || args.length == 0) ? format :
                    String.format(format, args));
        }
    }

    @Override
    public void i(String tag, String format, Object... args) {
        if (openLog){
            Log.i(tag, (args == null || args.length == 0) ? format :
                    String.format(format, args));
        }
    }

    @Override
    public void d(String tag, String format, Object... args) {
        if (openLog){
            Log.d(tag, (args == null || args.length == 0) ? format :
                    String.format(format, args));
        }
    }

    @Override
    public void w(String tag, String format, Object... args) {
        if (openLog){
            Log.w(tag, (args == null || args.length == 0) ? format :
                    String.format(format, args));
        }
    }

    @Override
    public void e(String tag, String format, Object... args) {
        if (openLog){
            Log.e(tag, (args == null || args.length == 0) ? format :
                    String.format(format, args));
        }
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        if (openLog){
            Log.v(tag, msg, tr);
        }
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        if (openLog){
            Log.i(tag, msg, tr);
        }
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        if (openLog){
            Log.w(tag, msg, tr);
        }
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        if (openLog){
            Log.d(tag, msg, tr);
        }
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        if (openLog){
            Log.e(tag, msg, tr);
        }
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String errDesc, Object... args) {
        if (openLog){
            // Example: errDesc "load %s" with args {"x"} gives "load x". A null errDesc with no
            // args prints as an empty string, followed by two spaces and the trace.
            String desc = ( ( ( args == null ) || ( args.length == 0) ) ? errDesc : String.format(errDesc, args) );
            Log.e( tag , ( desc == null ? "" : desc ) + "  " + android.util.Log.getStackTraceString( tr ) );
        }
    }
}
