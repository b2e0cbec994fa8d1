package com.taobao.lego.virtualview.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Shows video frames given as I420 planes (Y, U, V with their row strides), e.g. the remote
 * picture of a link-live call. Frames are shown at the media size set by updateSize (their own
 * size until then), scaled by the scale type.
 */
public class IRYUVMediaView extends IRImageView {
    private int mMediaWidth;
    private int mMediaHeight;
    private int[] mPixels;

    public IRYUVMediaView() {
        super(Resources.getSystem());
    }

    public void updateSize(int width, int height) {
        mMediaWidth = width;
        mMediaHeight = height;
    }

    public void updateData(ByteBuffer[] planes, int[] strides, int width, int height) {
        if (planes == null || planes.length < 3 || strides == null || strides.length < 3 || width <= 0 || height <= 0) {
            return;
        }
        if (mPixels == null || mPixels.length != width * height) {
            mPixels = new int[width * height];
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int yy = (planes[0].get(y * strides[0] + x) & 0xFF) - 16;
                int u = (planes[1].get((y / 2) * strides[1] + x / 2) & 0xFF) - 128;
                int v = (planes[2].get((y / 2) * strides[2] + x / 2) & 0xFF) - 128;
                int c = Math.max(yy, 0) * 1192;
                int r = clamp((c + 1634 * v) >> 10);
                int g = clamp((c - 833 * v - 400 * u) >> 10);
                int b = clamp((c + 2066 * u) >> 10);
                mPixels[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap frame = Bitmap.createBitmap(mPixels, width, height, Bitmap.Config.ARGB_8888);
        if (mMediaWidth > 0 && mMediaHeight > 0 && (mMediaWidth != width || mMediaHeight != height)) {
            frame = Bitmap.createScaledBitmap(frame, mMediaWidth, mMediaHeight, true);
        }
        setImageBitmap(frame);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
