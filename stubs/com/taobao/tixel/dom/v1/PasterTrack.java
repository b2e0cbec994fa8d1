/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.v1;

import android.graphics.Point;

public class PasterTrack extends Track {
    private Object sourceUri;

    private Point position;

    private float scale;

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRotationZ(float arg0, int arg1) {
    }

    public void setPosition(Point position) {
        this.position = position;
    }

    public void setSourceUri(Object sourceUri) {
        this.sourceUri = sourceUri;
    }
}
