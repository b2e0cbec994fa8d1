/*
 * Turns a camera frame in YUV420 semi-planar form into an ARGB_8888 Bitmap and turns it upright
 * for 90 and 270 degree angles. getImageFromFaceFrame reads the frame's bytes and size. toBitmap
 * sizes a byte buffer, fills it through yuv420spToARGB, and copies it into a new bitmap with
 * copyPixelsFromBuffer.
 */
package com.alibaba.security.biometrics.service.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.wireless.depdog.Dog;

import java.nio.ByteBuffer;

/**
 * 图片转换工具
 *
 */

public class FaceImageUtil{

    static {
        Dog.watch(227, "com.alibaba.security.realidentity:rpsdk");
    }

    /**
     * FaceFrame 转bitmap
     *
     * @param faceFrame faceFrame对象
     * @return bitmap对象
     */
    public static Bitmap getImageFromFaceFrame(ABFaceFrame faceFrame) {
        byte[] data = faceFrame.getImageData();
        int width = faceFrame.getImageWidth();
        int height = faceFrame.getImageHeight();
        int imageAngle = faceFrame.getImageAngle();
        Bitmap bitmap = toBitmap(data, width, height);
        if(bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0){
            // Only 90 and 270 are rotated; any other angle returns the bitmap as decoded. A
            // rotated non-square image has its width and height swapped.
            if(imageAngle == 270) {
                Matrix m = new Matrix();
                m.preRotate(270);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            }
            else if(imageAngle == 90){
                Matrix m = new Matrix();
                m.preRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            }
        }
        return bitmap;
    }
    
    /**
     * 把YUV数据转为BITMAP数据
     *
     * @param data   YUV数据
     * @param width  宽
     * @param height 高
     * @return bitmap数据
     */
    public static Bitmap toBitmap(byte[] data, int width,
                                int height) {
        // offset pads width*3 up to a multiple of 4. For example, width 641 gives 1923 % 4 = 3,
        // offset 1, and a buffer of (2564 + 1) * height bytes; only the first width*height*4 bytes
        // are written.
        int startUV = width * 3 % 4;
        int offset = 0;
        if(startUV != 0) {
            offset = 4 - startUV;
        }
        byte[] rgbBuf = new byte[(width * 4 + offset) * height];
        yuv420spToARGB(rgbBuf, data, width, height);

        ByteBuffer buf = ByteBuffer.wrap(rgbBuf);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buf);

        return bitmap;
    }

    /**
     * yuv to argb
     *
     * @param rgbBuf   argb数据
     * @param yuv420sp yuv数据
     * @param width    宽
     * @param height   高
     */
    public static void yuv420spToARGB(byte[] rgbBuf, byte[] yuv420sp, int width, int height) {
        final int frameSize = width * height;
        if (rgbBuf == null) throw new NullPointerException("buffer 'rgbBuf' is null");
        if (rgbBuf.length < 3 * frameSize)
            throw new IllegalArgumentException("buffer 'rgbBuf' size " + rgbBuf.length + " < minimum " + (3 * frameSize));

        if (yuv420sp == null) throw new NullPointerException("buffer 'yuv420sp' is null");

        if (yuv420sp.length < 3 * frameSize / 2)
            throw new IllegalArgumentException("buffer 'yuv420sp' size " + yuv420sp.length + " < minimum " + 3 * frameSize / 2);

        int i = 0, y = 0;
        int uvp = frameSize, u = 0, v = 0;
        int y1192 = 0, r = 0, g = 0, b = 0;
        for (int j = 0; j < height; j++) {
            // Each pair of rows shares one interleaved chroma row placed after the luma plane:
            // rows 0 and 1 read from frameSize, and rows 2 and 3 read from frameSize + width.
            uvp = frameSize + (j >> 1) * width;
            u = 0;
            v = 0;
            for (i = 0; i < width; i++) {
                // Luma is shifted down by 16 and floored at 0.
                y = (0xff & ((int) yuv420sp[i + j * width])) - 16;
                if (y < 0)
                    y = 0;
                // Each pair of columns shares one chroma pair, stored V first and then U, which is
                // read on even columns.
                if ((i & 1) == 0) {
                    v = (0xff & yuv420sp[uvp++]) - 128;
                    u = (0xff & yuv420sp[uvp++]) - 128;
                }

                // Fixed-point conversion with coefficients scaled by 1024, for example 1192/1024 ≈
                // 1.164. Clamping to 262143 (2^18 - 1) keeps each value >> 10 within 0..255.
                y1192 = 1192 * y;
                r = (y1192 + 1634 * v);
                g = (y1192 - 833 * v - 400 * u);
                b = (y1192 + 2066 * u);
                r = (r < 0) ? 0 : ((r > 262143) ? 262143 : r);
                g = (g < 0) ? 0 : ((g > 262143) ? 262143 : g);
                b = (b < 0) ? 0 : ((b > 262143) ? 262143 : b);
                // Bytes go out in R, G, B, A order with alpha fixed at 255, which is the byte
                // layout copyPixelsFromBuffer expects for ARGB_8888.
                rgbBuf[(i + j * width) * 4 + 0] = rgbBuf[(i + j * width) * 4 + 0] = (byte) (r >> 10);
                rgbBuf[(i + j * width) * 4 + 1] = rgbBuf[(i + j * width) * 4 + 1] = (byte) (g >> 10);
                rgbBuf[(i + j * width) * 4 + 2] = rgbBuf[(i + j * width) * 4 + 2] = (byte) (b >> 10);
                rgbBuf[(i + j * width) * 4 + 3] = (byte) 255;

            }
        }
    }


}
