/*
 * Serializable record of one tracked face result, with its JSON names fixed by fastjson
 * annotations. The id, occurrence count, position, timestamp and image fields are written to JSON.
 * landMark, faceLen and features are marked serialize=false and stay in memory only. The getters
 * and setters only read or write the public fields, and updateFOccurrenceNum bumps the count in
 * place.
 */
package com.alibaba.security.lrc.vm.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class FResultModel implements Serializable {

    @JSONField(name = "fId")
    public String fId;

    public int[] position;

    public long timeStamp;

    /**
     * Serialized under the key occurrenceNum rather than the field name, so JSON readers must use
     * that key.
     */
    @JSONField(name = "occurrenceNum")
    public int fOccurrenceNum;

    /**
     * Starts at -1, so a record whose handle was never set can be told apart from handle 0.
     */
    public int firstImageHandle = -1;

    public int height;
    public int width;
    public byte[] imageData;

    /**
     * This field, faceLen and features are all left out of the JSON output but still travel with
     * the object in memory.
     */
    @JSONField(serialize = false)
    public float[] landMark;
    @JSONField(serialize = false)
    public int faceLen;
    @JSONField(serialize = false)
    public byte[] features;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public int getFOccurrenceNum() {
        return fOccurrenceNum;
    }

    public int getFaceLen() {
        return faceLen;
    }

    public byte[] getFeatures() {
        return features;
    }

    public int getFirstImageHandle() {
        return firstImageHandle;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public float[] getLandMark() {
        return landMark;
    }

    public int[] getPosition() {
        return position;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getWidth() {
        return width;
    }

    public String getfId() {
        return fId;
    }

    public void setFOccurrenceNum(int fOccurrenceNum) {
        this.fOccurrenceNum = fOccurrenceNum;
    }

    public void setFaceLen(int faceLen) {
        this.faceLen = faceLen;
    }

    public void setFeatures(byte[] features) {
        this.features = features;
    }

    public void setFirstImageHandle(int firstImageHandle) {
        this.firstImageHandle = firstImageHandle;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setLandMark(float[] landMark) {
        this.landMark = landMark;
    }

    public void setPosition(int[] position) {
        this.position = position;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setfId(String fId) {
        this.fId = fId;
    }

    /**
     * Increments with no upper bound: two calls from 0 give 2, and a count already at
     * Integer.MAX_VALUE would wrap to a negative value.
     */
    public void updateFOccurrenceNum() {
        this.fOccurrenceNum++;
    }
}
