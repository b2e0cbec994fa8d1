/* Stand-in for the recording/editing engine (tixel): the usage hints a session is given. */
package com.taobao.tixel.api.session;

public class SessionUsage {
    public static final String VIDEO_EXPORT = "video_export";

    public static final String VIDEO_PREVIEW = "video_preview";

    public static final String IMAGE_CAPTURE = "image_capture";

    public static final String VIDEO_CAPTURE = "video_capture";
}
