/*
 * Draws a full-screen textured quad with GLES 2.0, in one of two modes fixed at construction. In
 * the first mode it binds an existing texture on unit 0. In the second it uploads Y, U and V byte
 * planes into three textures on units 0 to 2 on every draw. The caller sets the coordinates,
 * matrix, mirror flag and inputs through the setters, then calls draw with a GL context current
 * and a program bound. draw returns false and skips drawing while a needed input is missing.
 */
package com.taobao.living.internal.render;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Draws one texture (a GL texture id, or for the remote view the Y, U and V planes of a frame) over
 * the quad given by its coordinates, through its texture matrix and optionally mirrored.
 */
public class Drawer {

    /**
     * Chosen by the constructor and never changed. True binds mTextureId; false uploads the three
     * planes.
     */
    private final boolean mTextureInput;
    private FloatBuffer mCoordinate;
    private float[] mTextureMatrix = createIdentityMtx();
    private boolean mMirror;
    /**
     * -1 means no texture has been given, and draw in texture mode refuses to draw until the id is
     * non-negative.
     */
    private int mTextureId = -1;
    private ByteBuffer mFrameY;
    private ByteBuffer mFrameU;
    private ByteBuffer mFrameV;
    /**
     * Each stride is used as its plane's texture width, so any row padding is uploaded as part of
     * the texture.
     */
    private int mStrideY;
    private int mStrideU;
    private int mStrideV;
    private int mWidth;
    private int mHeight;

    /**
     * Draws a texture (type 1 is a 2D texture, any other an external one).
     */
    public Drawer(int textureType) {
        mTextureInput = true;
        // Only 1 selects GL_TEXTURE_2D; 0, 2 or any other value binds as GL_TEXTURE_EXTERNAL_OES.
        mTextureTarget = textureType == 1 ? GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    /**
     * Draws YUV planes when textureInput is false.
     */
    public Drawer(boolean textureInput) {
        mTextureInput = textureInput;
        mTextureTarget = GLES20.GL_TEXTURE_2D;
    }

    private final int mTextureTarget;

    /**
     * A 0 in the first slot means not generated yet, since glGenTextures never hands out 0.
     */
    private final int[] mPlaneTextures = new int[3];

    public static float[] createIdentityMtx() {
        float[] mtx = new float[16];
        Matrix.setIdentityM(mtx, 0);
        return mtx;
    }

    public void setCoordinate(FloatBuffer coordinate) {
        mCoordinate = coordinate;
    }

    public FloatBuffer getCoordinate() {
        return mCoordinate;
    }

    public void setTextureMatrix(float[] matrix) {
        mTextureMatrix = matrix;
    }

    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }

    public void setTextureId(int textureId) {
        mTextureId = textureId;
    }

    public void setFrameY(ByteBuffer frame) {
        mFrameY = frame;
    }

    public void setFrameU(ByteBuffer frame) {
        mFrameU = frame;
    }

    public void setFrameV(ByteBuffer frame) {
        mFrameV = frame;
    }

    public void setStrideY(int stride) {
        mStrideY = stride;
    }

    public void setStrideU(int stride) {
        mStrideU = stride;
    }

    public void setStrideV(int stride) {
        mStrideV = stride;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Issues the draw into the current surface; false when there is nothing to draw.
     */
    public boolean draw(int viewportWidth, int viewportHeight) {
        if (mCoordinate == null) {
            return false;
        }
        GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
        if (mTextureInput) {
            if (mTextureId < 0) {
                return false;
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(mTextureTarget, mTextureId);
        } else {
            if (mFrameY == null || mFrameU == null || mFrameV == null) {
                return false;
            }
            if (mPlaneTextures[0] == 0) {
                GLES20.glGenTextures(3, mPlaneTextures, 0);
            }
            ByteBuffer[] planes = {mFrameY, mFrameU, mFrameV};
            int[] strides = {mStrideY, mStrideU, mStrideV};
            for (int i = 0; i < 3; i++) {
                // Chroma planes have half the rows, rounded up: a height of 721 gives 361 rows for
                // U and V.
                int h = i == 0 ? mHeight : (mHeight + 1) / 2;
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mPlaneTextures[i]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                // Each plane is uploaded as one-byte luminance texels and stays bound on unit i,
                // in Y, U, V order.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, strides[i], h, 0,
                        GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, planes[i]);
            }
        }
        float[] matrix = mTextureMatrix;
        // Scaling by -1 and then shifting by 1 turns u into 1 - u before the texture matrix
        // applies, so u 0.25 becomes -0.25 and then 0.75. A new array is built for each call,
        // leaving mTextureMatrix unchanged.
        if (mMirror) {
            matrix = new float[16];
            float[] flip = createIdentityMtx();
            Matrix.translateM(flip, 0, 1f, 0f, 0f);
            Matrix.scaleM(flip, 0, -1f, 1f, 1f);
            Matrix.multiplyMM(matrix, 0, mTextureMatrix, 0, flip, 0);
        }
        mCoordinate.position(0);
        // A vertex is 5 floats (20 bytes): attribute 0 reads x, y, z from float 0 and attribute 1
        // reads u, v from float 3. The Buffer's position marks the start, so it is reset to 0
        // afterwards.
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 20, mCoordinate);
        mCoordinate.position(3);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 20, mCoordinate);
        mCoordinate.position(0);
        // The matrix goes to uniform location 0, and the four vertices form a triangle strip,
        // matching GLCoordinateUtil.createSquareVtx.
        GLES20.glUniformMatrix4fv(0, 1, false, matrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        return true;
    }
}
