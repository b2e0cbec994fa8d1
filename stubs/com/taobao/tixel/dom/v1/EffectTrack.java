/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.v1;

public class EffectTrack {
    private Object effect;

    private float outPoint;

    private float inPoint;

    public void setInPoint(float arg0) {
        this.inPoint = arg0;
    }

    public void setOutPoint(float arg0) {
        this.outPoint = arg0;
    }

    public float getInPoint() {
        return inPoint;
    }

    public void setEffect(Object arg0) {
        this.effect = arg0;
    }
}
