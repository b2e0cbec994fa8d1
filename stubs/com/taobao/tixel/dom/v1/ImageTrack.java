/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom.v1;

import android.graphics.RectF;

public class ImageTrack extends Track {
    private String originalPath;

    private String path;

    private RectF cropRect;

    private int orientation;

    public void setOrientation(int arg0) {
        this.orientation = arg0;
    }

    public void setCropRect(RectF arg0) {
        this.cropRect = arg0;
    }

    public void setPath(String arg0) {
        this.path = arg0;
    }

    public String getPath() {
        return path;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
