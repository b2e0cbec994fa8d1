/*
 * Provides one shared convertor that crops a picture to a circle.
 */
package com.alibaba.wireless.wangwang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.alibaba.wireless.widget.ConverterImageView;

/**
 * Picture convertors of the IM pages.
 */
public class BitmapConvertorCenter {

    private static final ConverterImageView.BitmapConvertor CIRCLE = new ConverterImageView.BitmapConvertor() {
        @Override
        public Bitmap convert(Bitmap source) {
            // The circle's diameter is the shorter side: a 300x200 picture gives a 200x200 result
            // with radius 100.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap target = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source unscaled from its top-left corner, so the circle shows
            // the source's top-left square, not its centre.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(target).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return target;
        }
    };

    /**
     * Cuts a picture to the largest circle it holds.
     */
    public static ConverterImageView.BitmapConvertor getConvertCricle() {
        return CIRCLE;
    }
}
