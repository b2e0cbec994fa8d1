/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.v1;

import com.taobao.tixel.dom.shape.PathShape2D;

public class DrawingTrack {
    private String name;

    public void appendChild(PathShape2D arg0) {
    }

    public void setName(String arg0) {
        this.name = arg0;
    }
}
