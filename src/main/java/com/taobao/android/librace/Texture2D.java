/*
 * Wraps one GL texture (a 2D texture or an external OES texture) together with a native handle
 * created from an engine handle, so that texture data can be uploaded, bound to a unit, sized, and
 * read back into memory, a Bitmap or an image file. Each init variant first calls release(), then
 * sets mTarget and mTextureId, then creates the native handle with nInit. Sizes are kept on the
 * native side through nSetSize and read back with nGetSize. The ownership flag decides whether
 * release() deletes the GL texture or only drops the native handle.
 */
package com.taobao.android.librace;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.alibaba.wireless.depdog.Dog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Texture2D extends BaseHandle {
    public static final String TAG = "Sticker";

    /**
     * Stays -1 until an init call stores a texture name, and release() sets it back to -1 after
     * deleting an owned texture.
     */
    private int mTextureId = -1;
    /**
     * Stays -1 until an init call, so isOes() returns false before the first init.
     */
    private int mTarget = -1;
    private boolean mIsOwn = true;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time, and callers pass these
     * values as plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OesConvStandard {
        int kUnknown = 0;
        int kITU601 = 1;
        int kITU601FullRange = 2;
        int kITU709 = 3;
    }

    public Texture2D(long engineHandle) {
        mEngineHandle = engineHandle;
    }

    /**
     * Calling release() first frees any texture and handle this object already holds before a new
     * texture name is generated. Returns true only when nInit gives a positive handle.
     */
    public boolean init(boolean isOes) {
        release();

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);

        if (isOes) {
            mTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        } else {
            mTarget = GLES20.GL_TEXTURE_2D;
        }
        mTextureId = textures[0];

        mHandle = nInit(mEngineHandle, mTextureId, isOes);
        mIsOwn = true;
        return mHandle > 0;
    }

    /**
     * glTexImage2D acts on the texture bound to mTarget on the active unit, which is why active(0)
     * runs first. Passing null allocates RGBA storage without filling it, for example 4 bytes per
     * pixel at 256x256.
     */
    public boolean initWithSize(int width, int height, boolean isOes) {
        if (init(isOes)) {
            active(0);
            GLES20.glTexImage2D(mTarget,
                    0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,null);
            nSetSize(mHandle, width, height);
            return true;
        }
        return false;
    }

    /**
     * Wraps a texture the caller created, so mIsOwn is false and release() will not delete it. The
     * caller must supply the width and height because they are not queried from GL.
     */
    public boolean init(int texture_id, int width, int height, boolean isOes) {
        release();

        if (isOes) {
            mTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        } else {
            mTarget = GLES20.GL_TEXTURE_2D;
        }
        mTextureId = texture_id;

        mHandle = nInit(mEngineHandle, mTextureId, isOes);
        mIsOwn = false;
        nSetSize(mHandle, width, height);
        return mHandle > 0;
    }

    public boolean isOes() {
        return (mTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    public boolean initWithBitmap(Bitmap bitmap) {
        if (init(false)) {
            return updateWithBitmap(bitmap);
        }
        return false;
    }

    /**
     * An empty bitmap, where width times height is 0, returns false without uploading anything.
     * The stored size then follows the bitmap's dimensions.
     */
    public boolean updateWithBitmap(Bitmap bitmap) {
        checkState();

        active(0);

        if (bitmap.getWidth() * bitmap.getHeight() == 0)
            return false;

        GLUtils.texImage2D(mTarget, 0, bitmap, 0);
        nSetSize(mHandle, bitmap.getWidth(), bitmap.getHeight());
        return true;
    }

    public void active(int unit) {
        checkState();
        nActive(mHandle, unit);
    }

    public Point getSize() {
        checkState();
        int[] size = new int[2];
        nGetSize(mHandle, size);

        Point point = new Point();
        point.set(size[0], size[1]);
        return point;
    }

    /**
     * Reuses resultBuffer only when its capacity equals width*height*4 exactly, so 640x480 needs
     * 1,228,800 bytes. Any other buffer, or null, gets a new direct buffer. The buffer is rewound
     * before the read so pixels land at position 0, and rewound again afterwards so the caller
     * reads from the start.
     */
    public ByteBuffer readToByteBuffer(ByteBuffer resultBuffer) {
        checkState();
        Point size = getSize();
        int width = size.x;
        int height = size.y;
        int bufferSize = width * height * 4;
        if (resultBuffer == null || bufferSize != resultBuffer.capacity()) {
            resultBuffer = ByteBuffer.allocateDirect(bufferSize);
        }
        resultBuffer.order(ByteOrder.LITTLE_ENDIAN);
        resultBuffer.rewind();

        // glReadPixels is placed between the native begin and end calls on this handle.
        nBeginRead(mHandle);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, resultBuffer);
        nEndRead(mHandle);

        resultBuffer.rewind();
        return resultBuffer;
    }

    public Bitmap readToBitmap() {
        checkState();
        Point size = getSize();
        int width = size.x;
        int height = size.y;
        ByteBuffer buffer = readToByteBuffer(null);
        // ARGB_8888 also uses 4 bytes per pixel, so the RGBA bytes from the read fill the bitmap
        // one to one.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.copyPixelsFromBuffer(buffer);
        return result;
    }

    /**
     * Any existing file is replaced. A failed delete or create is logged, and the method carries
     * on. Any exception, including a path with no parent directory, returns false.
     */
    public boolean saveToFile(String filePath, Bitmap.CompressFormat format, int quality) {
        Bitmap bitmap = readToBitmap();
        if (bitmap == null) {
            return false;
        }
        try {
            File file = new File(filePath);
            if (file.exists()) {
                boolean isDeleteSuc = file.delete();
                if(!isDeleteSuc){
                    Log.e(TAG,"delete() FAIL:"+file.getAbsolutePath());
                }
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            boolean isCreateSuc = file.createNewFile();
            if(!isCreateSuc){
                Log.e(TAG,"createNewFile() FAIL:"+file.getAbsolutePath());
            }

            FileOutputStream fOutputStream = new FileOutputStream(file);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fOutputStream);
            try {
                bitmap.compress(format, quality, bufferedOutputStream);
                fOutputStream.flush();
            } finally {
                // The bitmap is recycled after compressing and is not usable afterwards.
                bitmap.recycle();
                // Closing the buffered stream also flushes its buffer into the file stream beneath
                // it.
                bufferedOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public boolean isOwn() {
        return mIsOwn;
    }

    /**
     * Controls whether release() deletes the GL texture, for example when ownership moves to or
     * from another holder.
     */
    public void setOwn(boolean own) {
        mIsOwn = own;
    }

    @Override
    public void release() {
        // The id is reset to -1 after deleting, so a second release() does not delete the texture
        // again.
        if (mIsOwn && mTextureId > 0) {
            RaceUtil.deleteTexture(mTextureId);
            mTextureId = -1;
        }

        if (isValid()) {
            nRelease(mHandle);
        }

        super.release();
    }

    private native long nInit(long engineHandle, int textureId, boolean isOes);

    private native void nRelease(long handle);

    private native void nActive(long handle, int unit);

    private native void nGetSize(long handle, int[] size);

    private native void nSetSize(long handle, int width, int height);

    private native void nBeginRead(long handle);

    private native void nEndRead(long handle);
}
