/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media.android;

public class MediaMetadataSupport {
    public static long getDurationMillis(String arg0) {
        return 0L;
    }
}
