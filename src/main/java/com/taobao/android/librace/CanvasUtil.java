/*
 * Measures and renders single-line text into ARGB_8888 bitmaps through Keep-annotated methods. All
 * methods share one Paint, and only getTextSize sets its size, color, alignment and antialiasing.
 * Both drawText methods therefore use what getTextSize last set, or Paint defaults if it has not
 * run.
 */
package com.taobao.android.librace;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.nio.ByteBuffer;

public class CanvasUtil {

    private Paint paint;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    @Keep
    public CanvasUtil() {
        paint = new Paint();
    }

    @Keep
    public void getTextSize(int textSize, String text, int[] size){
        // Null or empty text leaves size untouched, so the caller's earlier values remain.
        if (!TextUtils.isEmpty(text)) {
            Rect textBounds = new Rect();
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(textSize);
            paint.setAntiAlias(true);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            textBounds.top = 0;
            // Height comes from the font's top-to-bottom span, not the glyphs, so every string at
            // one textSize gets the same height.
            textBounds.bottom = fontMetricsInt.bottom - fontMetricsInt.top;
            // The left bearing is added on both sides: bounds left 2 and right 50 give width 48 +
            // 4 = 52.
            size[0] = textBounds.width() + 2 * textBounds.left;
            size[1] = textBounds.height();
        }
    }

    @Keep
    public Bitmap drawText(final String text, final int width, final int height) {

        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The baseline sits at y = -ascent, so the font's ascent begins at the bitmap's top
            // edge.
            canvas.drawText(text, 0, -fontMetricsInt.ascent, paint);
            canvas.save();
        }
        return bitmap;
    }

    @Keep
    public void drawText(String text, int width, int height, ByteBuffer pixelBuffer) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, 0, -fontMetricsInt.ascent, paint);
        canvas.save();

        // The buffer needs width * height * 4 bytes remaining; the bitmap is recycled right after,
        // since only the buffer carries the result.
        bitmap.copyPixelsToBuffer(pixelBuffer);
        bitmap.recycle();
    }
}
