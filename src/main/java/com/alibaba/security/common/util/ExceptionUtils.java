package com.alibaba.security.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack trace text of a throwable, for error reports.
 */
public final class ExceptionUtils {

    public static String getStackTrace(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
