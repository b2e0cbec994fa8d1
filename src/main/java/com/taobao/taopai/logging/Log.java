package com.taobao.taopai.logging;

import java.io.File;

public class Log {
    private static TLogLogger logger;

    public static void setLogger(TLogLogger arg0) {
        Log.logger = arg0;
    }

    public static void d(String arg0, String arg1) {
    }

    public static void e(String arg0, String arg1, Throwable arg2) {
    }

    public static void e(String arg0, String arg1) {
    }

    public static void fd(String arg0, String arg1, int arg2, int arg3, int arg4) {
    }

    public static void fi(String arg0, String arg1, File arg2) {
    }

    public static void w(String arg0, String arg1) {
    }

    public static void e(String arg0, String arg1, Exception arg2) {
    }

    public static void fe(String arg0, String arg1, int arg2) {
    }

    public static void i(String arg0, String arg1) {
    }

    public static void fw(String arg0, String arg1, String arg2, long arg3, int arg4) {
    }

    public static void fw(String arg0, String arg1, int arg2, int arg3) {
    }

    public static void fe(String arg0, Exception arg1, String arg2, String arg3) {
    }

    public static void fe(String arg0, String arg1, String arg2) {
    }
}
