/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.graphics;

public class SolidColor extends com.taobao.tixel.dom.v1.canvas.Paint2D {
    private int color;

    public int getColor() {
        return color;
    }
}
