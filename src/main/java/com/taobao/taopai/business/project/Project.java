package com.taobao.taopai.business.project;

import com.taobao.tixel.dom.v1.TixelDocument;
import com.taobao.tixel.dom.v1.TrackGroup;

/**
 * The work of one session: a tixel document (canvas size, duration, track tree) and the output
 * settings chosen on the pages.
 */
public class Project implements java.io.Serializable {
    private Object videoEncodeQuality;

    private final TixelDocument document = new TixelDocument();

    /** Aspect ratio type of the video (TaopaiParams / VideoInfo ratio types); -1 while unknown. */
    private int ratio = -1;

    public int getWidth() {
        return document.getWidth();
    }

    public int getHeight() {
        return document.getHeight();
    }

    public TixelDocument getDocument() {
        return document;
    }

    /** Replaces the document's tracks with the children of the given group. */
    public void setRootTrack(TrackGroup group) {
        TrackGroup root = document.getDocumentElement();
        while (root.hasChildNodes()) {
            root.removeChild(root.getFirstChild());
        }
        while (group.hasChildNodes()) {
            root.appendChild(group.getFirstChild());
        }
    }

    public Object getVideoEncodeQuality() {
        return videoEncodeQuality;
    }

    public void setVideoEncodeQuality(Object videoEncodeQuality) {
        this.videoEncodeQuality = videoEncodeQuality;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
