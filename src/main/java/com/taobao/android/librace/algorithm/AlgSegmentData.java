/*
 * Describes one segmentation mask: a 4x4 matrix built from a float array, a byte buffer of mask
 * texture data, the buffer's stated size, and its width and height.
 */
package com.taobao.android.librace.algorithm;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.nio.ByteBuffer;

@Keep
public class AlgSegmentData {
    public static final String TAG = "AlgSegmentData";
    private AlgM44f mMatrix;
    private long mDataSize;
    private ByteBuffer mMaskTexData;

    public int mWidth;
    public int mHeight;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    @Keep
    public AlgM44f GetSpriteMatrix() {
        return mMatrix;
    }

    @Keep
    public ByteBuffer GetTextureBuffer() {
        // Returns the same buffer that was stored, without resetting its position.
        return mMaskTexData;
    }

    @Keep
    public void addMatrix(float[] matrix)
    {
        mMatrix = new AlgM44f(matrix);
    }

    /**
     * Keeps the caller's buffer reference and records the size and dimensions that were passed in
     * alongside it.
     */
    @Keep
    public void addTexData(ByteBuffer data, long data_size, int w, int h) {
        mMaskTexData = data;
        mDataSize = data_size;
        mWidth = w;
        mHeight = h;
    }
}
