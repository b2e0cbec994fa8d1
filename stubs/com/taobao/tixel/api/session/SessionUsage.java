/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.session;

public class SessionUsage {
    public static String VIDEO_EXPORT = "video_export";

    public static String VIDEO_PREVIEW = "video_preview";

    public static int IMAGE_CAPTURE = 78672;

    public static String VIDEO_CAPTURE = "video_capture";
}
