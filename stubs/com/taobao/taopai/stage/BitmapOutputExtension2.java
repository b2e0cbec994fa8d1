/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.stage;

public class BitmapOutputExtension2 {
    public Object setCaptureCallback(Object arg0) {
        return null;
    }

    public void setDesiredPicSize(int arg0, int arg1) {
    }

    public void capture() {
    }
}
