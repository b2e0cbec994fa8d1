package com.taobao.taopai.business.image.edit.entities;

import android.database.Cursor;

public class MediaImage {
    private String mimeType;

    private int sequence;

    private String id;

    private String regularPath;

    private Object pathOrUri;

    private Object contentUri;

    private String path;

    public void setPath(String arg0) {
        this.path = arg0;
    }

    public Object getContentUri() {
        return contentUri;
    }

    public String getPath() {
        return path;
    }

    public Object getPathOrUri() {
        return pathOrUri;
    }

    public String getRegularPath() {
        return regularPath;
    }

    public String getId() {
        return id;
    }

    public static MediaImage valueOf(Cursor arg0) {
        return null;
    }

    public int getSequence() {
        return sequence;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setSequence(int arg0) {
        this.sequence = arg0;
    }
}
