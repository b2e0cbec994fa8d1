/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom.v1;

import java.util.HashMap;

import com.taobao.tixel.dom.Node;

public class Track extends Node {
    private float inPoint;

    private float outPoint;

    private float startTime;

    private final HashMap<Integer, Float> floatProperties = new HashMap<>();

    private final HashMap<Integer, Object> objectProperties = new HashMap<>();

    public float getInPoint() {
        return inPoint;
    }

    public void setInPoint(float inPoint) {
        this.inPoint = inPoint;
    }

    public float getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(float outPoint) {
        this.outPoint = outPoint;
    }

    public float getStartTime() {
        return startTime;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public float getFloatProperty(int key, float defaultValue) {
        return floatProperties.getOrDefault(key, defaultValue);
    }

    public void setFloatProperty(int key, float value) {
        floatProperties.put(key, value);
    }

    public Object getObjectProperty(int key) {
        return objectProperties.get(key);
    }

    public void setObjectProperty(int key, Object value) {
        objectProperties.put(key, value);
    }
}
