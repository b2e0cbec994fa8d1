/*
 * Copies the crop rectangle of a YUV_420_888 Image into a caller's byte array as packed I420 or
 * NV21, for any row and pixel strides. It works plane by plane: Y at full size first, then plane 1
 * (U) and plane 2 (V) at half width and height. colorFormat picks the output offsets and step, and
 * data must hold at least 1.5 times width times height bytes.
 */
package com.taobao.living.utils;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Copies camera images (YUV_420_888) into byte arrays.
 */
public class ImageUtils {
    public static final int COLOR_FormatI420 = 1;
    public static final int COLOR_FormatNV21 = 2;

    /**
     * Writes the image's crop rectangle into data as I420 (planar) or NV21 (Y, then interleaved
     * V and U), by colorFormat.
     */
    public static void getDataFromImage(byte[] data, Image image, int colorFormat) {
        if (colorFormat != COLOR_FormatI420 && colorFormat != COLOR_FormatNV21) {
            throw new IllegalArgumentException("only support COLOR_FormatI420 and COLOR_FormatNV21");
        }
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("not a YUV_420_888 image");
        }
        Rect crop = image.getCropRect();
        int width = crop.width();
        int height = crop.height();
        Image.Plane[] planes = image.getPlanes();
        byte[] rowData = new byte[planes[0].getRowStride()];
        int channelOffset = 0;
        int outputStride = 1;
        for (int i = 0; i < planes.length; i++) {
            if (i == 0) {
                channelOffset = 0;
                outputStride = 1;
            } else if (i == 1) {
                // For 640x480, I420 packs U from 307200 and V from 384000 (1.25 times). NV21
                // interleaves them instead: V at even bytes from 307200 and U at odd bytes from
                // 307201, with a step of 2.
                channelOffset = colorFormat == COLOR_FormatI420 ? width * height : width * height + 1;
                outputStride = colorFormat == COLOR_FormatI420 ? 1 : 2;
            } else {
                channelOffset = colorFormat == COLOR_FormatI420 ? (int) (width * height * 1.25) : width * height;
                outputStride = colorFormat == COLOR_FormatI420 ? 1 : 2;
            }
            ByteBuffer buffer = planes[i].getBuffer();
            int rowStride = planes[i].getRowStride();
            int pixelStride = planes[i].getPixelStride();
            int shift = i == 0 ? 0 : 1;
            int w = width >> shift;
            int h = height >> shift;
            // Starts at the crop's corner within this plane; for chroma the top and left are
            // halved.
            buffer.position(rowStride * (crop.top >> shift) + pixelStride * (crop.left >> shift));
            for (int row = 0; row < h; row++) {
                int length;
                // When both the source and the output are contiguous, a row is copied in one bulk
                // get. Otherwise the row is read into rowData and every pixelStride-th byte is
                // taken.
                if (pixelStride == 1 && outputStride == 1) {
                    length = w;
                    buffer.get(data, channelOffset, length);
                    channelOffset += length;
                } else {
                    length = (w - 1) * pixelStride + 1;
                    buffer.get(rowData, 0, length);
                    for (int col = 0; col < w; col++) {
                        data[channelOffset] = rowData[col * pixelStride];
                        channelOffset += outputStride;
                    }
                }
                // No skip follows the last row, because the plane's buffer can end before a full
                // row stride.
                if (row < h - 1) {
                    buffer.position(buffer.position() + rowStride - length);
                }
            }
        }
    }
}
