package com.taobao.taopai.business.record.model;

import android.net.Uri;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    private long duration;

    private int rotation;

    private Object displayHeight;

    private Object displayWidth;

    private Uri uri;

    private Uri contentUri;

    private String path;

    private int ratioType;

    private int height;

    private int width;

    public Object cropRect;

    public Object inPoint;

    public Object outPoint;

    /** Id of the picked media in the media store. */
    public long videoId;

    public VideoInfo() {
    }

    public VideoInfo(String arg0) {
        this.path = arg0;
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

    public Uri getUri() {
        return uri;
    }

    public Object getDisplayWidth() {
        return displayWidth;
    }

    public Object getDisplayHeight() {
        return displayHeight;
    }

    public int getRotation() {
        return rotation;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long arg0) {
        this.duration = arg0;
    }

    public void setWidth(int arg0) {
        this.width = arg0;
    }

    public void setHeight(int arg0) {
        this.height = arg0;
    }

    public void setRatioType(int arg0) {
        this.ratioType = arg0;
    }

    public void setRotation(int arg0) {
        this.rotation = arg0;
    }
}
