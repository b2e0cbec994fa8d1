/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media.ff;

public class AVSupport {
    public static int fromAndroidSampleFormat(int arg0) {
        return 0;
    }
}
