/*
 * Serializable record of one video's size, rotation, duration, ratio type and location, with plain
 * getters and setters; both uri fields are transient, so a deserialized copy keeps only the path.
 */
package com.taobao.taopai.business.record.model;

import android.net.Uri;

public class VideoInfo implements java.io.Serializable {
    private long duration;

    private int rotation;

    private transient Uri uri;

    private transient Uri contentUri;

    private String path;

    private int ratioType;

    private int height;

    private int width;

    /**
     * Untyped and public; this class reads none of the three fields.
     */
    public Object cropRect;

    public Object inPoint;

    public Object outPoint;

    /** Id of the picked media in the media store. */
    public long videoId;

    public VideoInfo() {
    }

    public VideoInfo(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRatioType() {
        return ratioType;
    }

    public String getPath() {
        return path;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    /** The video's uri: the one it was found by, else its file's. */
    public Uri getUri() {
        return uri != null ? uri : path != null ? Uri.fromFile(new java.io.File(path)) : null;
    }

    /** Width as shown: the height when the video is turned a quarter. */
    public int getDisplayWidth() {
        // E.g. 1920x1080 stored with rotation 90 shows as 1080 wide; other angles leave the width
        // unchanged.
        return rotation == 90 || rotation == 270 ? height : width;
    }

    public int getDisplayHeight() {
        return rotation == 90 || rotation == 270 ? width : height;
    }

    public int getRotation() {
        return rotation;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRatioType(int ratioType) {
        this.ratioType = ratioType;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
