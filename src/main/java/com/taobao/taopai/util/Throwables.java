package com.taobao.taopai.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Throwables {

    /** The throwable's stack trace as text. */
    public static String toString(Throwable error) {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
