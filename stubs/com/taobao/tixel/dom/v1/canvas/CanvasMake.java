/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.v1.canvas;

public class CanvasMake {
    public Path2D fromTimedPointArrayToPath2D(float[] arg0) {
        return null;
    }

    public Paint2D createBackdropMosaic() {
        return null;
    }
}
