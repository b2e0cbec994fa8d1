/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.shape;

import com.taobao.tixel.dom.v1.canvas.Paint2D;
import com.taobao.tixel.dom.v1.canvas.Path2D;

public class PathShape2D {
    public void setObjectProperty(int arg0, Path2D arg1) {
    }

    public void setObjectProperty(int arg0, Paint2D arg1) {
    }
}
