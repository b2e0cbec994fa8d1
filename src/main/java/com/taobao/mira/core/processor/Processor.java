/*
 * Defines the common base for media processors, each turning one MediaIO into another. Callers use
 * the final process method, which runs the preProcess hook and then the subclass's processInner. A
 * shared helper converts an NV21 camera frame into rotated RGBA bytes for image models. Subclasses
 * also report isRunning and may release their resources in destroy.
 */
package com.taobao.mira.core.processor;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerForNative;
import com.taobao.mira.core.context.MiraContext;
import com.taobao.mira.core.model.MediaIO;
import com.taobao.mira.core.utils.Utils;

import java.nio.ByteBuffer;

public abstract class Processor {
    protected MiraContext mMiraContext;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public Processor(MiraContext mMiraContext) {
        this.mMiraContext = mMiraContext;
     }

    private String mProcessorName = "DefaultProceessor";

    /**
     * Final so every subclass keeps the same order: null check, then preProcess, then
     * processInner.
     */
    public final MediaIO process(MediaIO mediaIO) {
        if (mediaIO != null) {
            return  processInner(preProcess(mediaIO));
        }

        // A null input yields an empty MediaIO rather than null, so callers always get an object
        // back.
        return new MediaIO();
    }

    protected MediaIO preProcess(MediaIO mediaIO) {
        return mediaIO;
    }

    protected abstract MediaIO processInner(MediaIO mediaIO);

    public abstract boolean isRunning();

    public void destroy() {

    }

    /**
     * Converts the frame's NV21 buffer to RGBA and wraps it in an ARGB_8888 bitmap. It then
     * rotates the bitmap by cameraOrientation and returns that bitmap's RGBA pixels, or null if
     * the conversion fails. For orientation 90 or 270, the output's width and height are swapped
     * compared with the preview size.
     */
    protected byte[] videoDataToRgba(MediaIO mediaIO) {
        byte[] nv21RGBABuffer = ItemRecognizerForNative.yuv2rgba(mediaIO.videoData.nv21ImageBuffer.array(), mediaIO.videoData.previewImgW, mediaIO.videoData.previewImgH);
        if (nv21RGBABuffer != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(mediaIO.videoData.cameraOrientation);
            Bitmap frame = Bitmap.createBitmap(mediaIO.videoData.previewImgW, mediaIO.videoData.previewImgH, Bitmap.Config.ARGB_8888);
            frame.copyPixelsFromBuffer(ByteBuffer.wrap(nv21RGBABuffer));
            Bitmap resultBitmap =
                Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
            // The check keeps the returned pixels' source from being recycled when createBitmap
            // hands back the same instance, and keeps an already recycled frame from being
            // recycled again.
            if (frame != resultBitmap && !frame.isRecycled()) {
                frame.recycle();
            }
            return Utils.getPixelsRGBA(resultBitmap);
        }
        return null;
    }

    public String getProcessorName() {
        return mProcessorName;
    }

    public Processor setProcessorName(String processorName) {
        this.mProcessorName = processorName;
        return this;
    }
}
