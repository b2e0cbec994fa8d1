package com.taobao.android.abilitykit.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The stack trace of a throwable as text, for error results.
 */
public final class AKExceptionUtil {

    public static String getStackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
