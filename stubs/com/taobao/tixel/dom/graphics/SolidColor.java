/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.graphics;

public class SolidColor {
    private int color;

    public int getColor() {
        return color;
    }
}
