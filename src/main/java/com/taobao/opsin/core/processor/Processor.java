/*
 * Base for pipeline stages that take and return an OpSinIO. process turns null input into an empty
 * OpSinIO, runs the preProcess hook (an identity by default) and then the subclass's processInner.
 * Subclasses must report isRunning and may override processPrepare and destroy, which do nothing
 * here. videoDataToRgba gives image stages a helper that turns NV21 camera frames into rotated
 * RGBA bytes.
 */
package com.taobao.opsin.core.processor;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerForNative;
import com.taobao.opsin.core.OpSinContext;
import com.taobao.opsin.core.model.OpSinIO;
import com.taobao.opsin.core.utils.Utils;

import java.nio.ByteBuffer;

public abstract class Processor {
    private String mProcessorName = "DefaultProceessor";
    protected OpSinContext mMiraContext;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public Processor(OpSinContext miraContext) {
        mMiraContext = miraContext;
    }

    /**
     * Final, so every stage keeps the null check and the preProcess-then-processInner order.
     */
    public final OpSinIO process(OpSinIO intput) {
        if (intput == null) {
            return new OpSinIO();
        }
        intput = preProcess(intput);
        OpSinIO output = processInner(intput);
        return output;
    }

    protected byte[] videoDataToRgba(OpSinIO opSinIO) {
        // Converts the NV21 buffer to RGBA at the preview width and height; array() needs a
        // ByteBuffer backed by an accessible array.
        byte[] rgba = ItemRecognizerForNative.yuv2rgba(opSinIO.videoData.nv21ImageBuffer.array(), opSinIO.videoData.previewImgW, opSinIO.videoData.previewImgH);

        if (rgba == null) {
            return null;
        }
        Matrix m = new Matrix();
        // Rotation is in degrees taken from the camera orientation; for example, 90 turns a
        // 640x480 frame into 480x640 pixels in the returned bytes.
        m.postRotate(opSinIO.videoData.cameraOrientation);
        Bitmap bitmap = Bitmap.createBitmap(opSinIO.videoData.previewImgW, opSinIO.videoData.previewImgH, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        // createBitmap can return the source itself when the matrix changes nothing, so the source
        // is recycled only when a new bitmap was made.
        if (rotated != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return Utils.getPixelsRGBA(rotated);
    }

    public String getProcessorName() {
        return mProcessorName;
    }

    public Processor setProcessorName(String processName) {
        this.mProcessorName = processName;
        return this;
    }

    protected OpSinIO preProcess(OpSinIO input) {
        return input;
    }

    protected abstract OpSinIO processInner(OpSinIO opSinIO);

    public abstract boolean isRunning();

    public void destroy() {
    }

    public void processPrepare() {

    }
}
