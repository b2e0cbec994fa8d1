/* Stand-in for the recording/editing engine (tixel): one clip of a join task (source, time range in milliseconds, crop and output size, where the clip is written). */
package com.taobao.tixel.api.media.task;

import android.net.Uri;

import java.io.File;

public class MediaClipCreateInfo {
    public Uri source;

    public File outputPath;

    public int x;

    public int y;

    public int videoWidth;

    public int videoHeight;

    public int destWidth;

    public int destHeight;

    public long startTimeMs;

    public long endTimeMs;

    public int rotation;

    public MediaClipCreateInfo() {
    }

    public MediaClipCreateInfo(Uri source, long startTimeMs, long endTimeMs) {
        this.source = source;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }
}
