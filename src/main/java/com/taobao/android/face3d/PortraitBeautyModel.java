/*
 * Holds mesh arrays for the beauty result: vertex coordinates, texture coordinates and short
 * indices. Each has a getter and a setter that store and return the array itself, without copying.
 */
package com.taobao.android.face3d;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

@Keep
public class PortraitBeautyModel implements Serializable {

    static {
        Dog.watch(110, "com.taobao.android:face3dsdk");
    }
    public float[] getVertexCoordinates() {
        return vertexCoordinates;
    }

    public void setVertexCoordinates(float[] vertexCoordinates) {
        this.vertexCoordinates = vertexCoordinates;
    }

    private float vertexCoordinates[];

    public float[] getTextureCoordinates() {
        return textureCoordinates;
    }

    public void setTextureCoordinates(float[] textureCoordinates) {
        this.textureCoordinates = textureCoordinates;
    }

    private float textureCoordinates[];

    public short[] getIndices() {
        return indices;
    }

    @Keep
    public void setIndices(short[] indices) {
        this.indices = indices;
    }

    private short indices[];

}
