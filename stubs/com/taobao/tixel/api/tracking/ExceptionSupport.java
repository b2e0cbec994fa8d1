/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.tracking;

public class ExceptionSupport {
    public static int toUnifiedErrorCode(Throwable arg0) {
        return 0;
    }

    public static int getPlatformErrorCode(Throwable arg0) {
        return 0;
    }
}
