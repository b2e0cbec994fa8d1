package com.taobao.living.internal.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Vertex data for drawing a texture.
 */
public class GLCoordinateUtil {

    /**
     * The full-viewport quad as a triangle strip: x, y, z, u, v per corner.
     */
    public static FloatBuffer createSquareVtx() {
        float[] vtx = {
                -1.0f, -1.0f, 0.0f, 0.0f, 1.0f,
                1.0f, -1.0f, 0.0f, 1.0f, 1.0f,
                -1.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.0f, 1.0f, 0.0f};
        FloatBuffer buffer = ByteBuffer.allocateDirect(vtx.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(vtx);
        buffer.position(0);
        return buffer;
    }
}
