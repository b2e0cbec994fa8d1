/* Stand-in for the recording/editing engine's (tixel) text rasterizer: draws one line of text with the platform's Paint into a bitmap just large enough for it. */
package com.taobao.taopai.stage.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextRasterizer {

    /** The text in the size (pixels), colour and typeface style (Typeface.NORMAL, BOLD, ...). */
    public Bitmap getTextLine(String text, float size, int color, int typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size > 0 ? size : 32);
        paint.setColor(color);
        paint.setTypeface(Typeface.defaultFromStyle(typeface));
        String line = text == null ? "" : text;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(line)));
        int height = Math.max(1, (int) Math.ceil(metrics.bottom - metrics.top));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(line, 0, -metrics.top, paint);
        return bitmap;
    }
}
