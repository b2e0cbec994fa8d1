/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media;

public class TimedImage<T> {
    private int width;

    private int height;

    private int orientation;

    public int getOrientation() {
        return orientation;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
