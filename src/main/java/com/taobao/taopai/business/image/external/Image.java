package com.taobao.taopai.business.image.external;

public class Image {
    private int sequence;

    private String path;

    public Object id;

    public void setPath(String arg0) {
        this.path = arg0;
    }

    public String getPath() {
        return path;
    }

    public Object setCdnURL(String arg0) {
        return null;
    }

    public void setSequence(int arg0) {
        this.sequence = arg0;
    }
}
