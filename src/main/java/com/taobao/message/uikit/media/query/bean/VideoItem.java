package com.taobao.message.uikit.media.query.bean;

/**
 * A video of the media pages: its cover is the image path, the video is at the video path.
 */
public class VideoItem extends ImageItem {

    private long duration;
    private String videoPath;

    @Override
    public int getType() {
        return 1;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
