package com.taobao.message.datasdk.facade.message.param;

/**
 * What a video message is sent from: the video's path, its length in seconds and its format.
 */
public class VideoParam {

    private final String path;
    private final long duration;
    private final String mimeType;

    public VideoParam(String path, long duration, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public String getMimeType() {
        return mimeType;
    }
}
