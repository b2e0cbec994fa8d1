/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.v1;

public class TrackGroup {
    private VideoTrack lastChild;

    private String name;

    private Object childNodes;

    public void appendChild(TrackGroup arg0) {
    }

    public void appendChild(FilterTrack arg0) {
    }

    public void appendChild(ImageTrack arg0) {
    }

    public void appendChild(PasterTrack arg0) {
    }

    public void appendChild(DrawingTrack arg0) {
    }

    public Object getChildNodes() {
        return childNodes;
    }

    public boolean hasChildNodes() {
        return false;
    }

    public void setName(String arg0) {
        this.name = arg0;
    }

    public void setFloatProperty(int arg0, float arg1) {
    }

    public void appendChild(StickerTrack arg0) {
    }

    public VideoTrack getLastChild() {
        return lastChild;
    }
}
