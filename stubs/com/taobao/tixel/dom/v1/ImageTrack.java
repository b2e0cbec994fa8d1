/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom.v1;

import android.graphics.RectF;

public class ImageTrack extends Track {
    private String originalPath;

    private String path;

    private RectF cropRect;

    private int orientation;

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setCropRect(RectF cropRect) {
        this.cropRect = cropRect;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
