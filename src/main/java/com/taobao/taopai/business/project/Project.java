package com.taobao.taopai.business.project;

import com.taobao.tixel.dom.v1.TixelDocument;
import com.taobao.tixel.dom.v1.TrackGroup;

public class Project {
    private Object videoEncodeQuality;

    private TrackGroup rootTrack;

    private TixelDocument document;

    private int height;

    private int width;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public TixelDocument getDocument() {
        return document;
    }

    public void setRootTrack(TrackGroup arg0) {
        this.rootTrack = arg0;
    }

    public void setVideoEncodeQuality(Object arg0) {
        this.videoEncodeQuality = arg0;
    }
}
