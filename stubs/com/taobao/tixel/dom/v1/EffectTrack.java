/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom.v1;

public class EffectTrack extends Track {
    private Object effect;

    public Object getEffect() {
        return effect;
    }

    public void setEffect(Object effect) {
        this.effect = effect;
    }
}
