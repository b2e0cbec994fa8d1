package com.taobao.lego.virtualview.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.taobao.lego.shader.IFrameShaderDescribe;
import com.taobao.lego.utils.RenderFileUtil;
import com.taobao.lego.virtualview.view.IRMediaView;

/**
 * Colour filter of a media view. A filter is a lookup-table image (64 blue slices of 64x64,
 * in an 8x8 grid of a 512x512 image) mapping each colour to its filtered one; the media view draws
 * its frames through it, mixed with the original by the intensity. Precise filters blend the two
 * nearest blue slices, others take the nearest one.
 */
public class EffectHelper {

    private final IRMediaView mMediaView;

    private final LookupFilterDescribe mDescribe = new LookupFilterDescribe();

    public EffectHelper(IRMediaView mediaView) {
        mMediaView = mediaView;
        mediaView.registerShaderDescrible(mDescribe);
        mediaView.bindDescribe(mDescribe);
    }

    /**
     * filter: path of the lookup image; null or unreadable turns the filter off.
     */
    public void setFilter(boolean precise, String filter, float intensity) {
        Bitmap lut = filter == null ? null : RenderFileUtil.getBitmapFromFile(filter);
        mDescribe.set(lut != null && lut.getWidth() == 512 && lut.getHeight() == 512 ? lut : null, precise, intensity);
        mMediaView.invalidate();
    }

    static class LookupFilterDescribe extends IFrameShaderDescribe {
        private int[] mLut;
        private boolean mPrecise;
        private float mIntensity;

        synchronized void set(Bitmap lut, boolean precise, float intensity) {
            if (lut == null) {
                mLut = null;
            } else {
                mLut = new int[512 * 512];
                lut.getPixels(mLut, 0, 512, 0, 0, 512, 512);
            }
            mPrecise = precise;
            mIntensity = Math.max(0f, Math.min(1f, intensity));
        }

        @Override
        public synchronized void onDraw(Canvas canvas, RectF dst, Paint paint, Bitmap source, Rect src) {
            if (source == null || source.isRecycled() || mLut == null || mIntensity == 0f) {
                super.onDraw(canvas, dst, paint, source, src);
                return;
            }
            int w = source.getWidth();
            int h = source.getHeight();
            int[] pixels = new int[w * h];
            source.getPixels(pixels, 0, w, 0, 0, w, h);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = filter(pixels[i]);
            }
            super.onDraw(canvas, dst, paint, Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), src);
        }

        private int filter(int argb) {
            int r = (argb >> 16) & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int b = argb & 0xFF;
            float blue = b * 63f / 255f;
            int slice0 = (int) Math.floor(blue);
            int slice1 = mPrecise ? Math.min(63, slice0 + 1) : Math.round(blue);
            float t = mPrecise ? blue - slice0 : 0f;
            int c0 = lookup(mPrecise ? slice0 : slice1, r, g);
            int c1 = lookup(slice1, r, g);
            int fr = mix(r, mix((c0 >> 16) & 0xFF, (c1 >> 16) & 0xFF, t), mIntensity);
            int fg = mix(g, mix((c0 >> 8) & 0xFF, (c1 >> 8) & 0xFF, t), mIntensity);
            int fb = mix(b, mix(c0 & 0xFF, c1 & 0xFF, t), mIntensity);
            return (argb & 0xFF000000) | (fr << 16) | (fg << 8) | fb;
        }

        private int lookup(int slice, int r, int g) {
            int x = (slice % 8) * 64 + r * 63 / 255;
            int y = (slice / 8) * 64 + g * 63 / 255;
            return mLut[y * 512 + x];
        }

        private static int mix(int a, int b, float t) {
            return Math.round(a + (b - a) * t);
        }
    }
}
