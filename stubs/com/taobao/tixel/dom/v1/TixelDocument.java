/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.v1;

import com.taobao.tixel.dom.Metadata;

public class TixelDocument {
    private TrackGroup documentElement;

    private Metadata metadata;

    private int height;

    private int width;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setCanvasSize(int arg0, int arg1) {
    }

    public void setMetadata(Metadata arg0) {
        this.metadata = arg0;
    }

    public Object setDuration(float arg0) {
        return null;
    }

    public TrackGroup getDocumentElement() {
        return documentElement;
    }

    public TrackGroup createNode(Class<TrackGroup> arg0) {
        return null;
    }
}
