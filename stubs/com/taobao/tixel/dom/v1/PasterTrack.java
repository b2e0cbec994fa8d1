/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.v1;

import android.graphics.Point;

public class PasterTrack extends Track {
    private Object sourceUri;

    private Point position;

    private float scale;

    public void setScale(float arg0) {
        this.scale = arg0;
    }

    public void setRotationZ(float arg0, int arg1) {
    }

    public void setPosition(Point arg0) {
        this.position = arg0;
    }

    public void setSourceUri(Object arg0) {
        this.sourceUri = arg0;
    }
}
