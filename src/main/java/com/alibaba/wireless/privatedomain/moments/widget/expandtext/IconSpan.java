/*
 * Draws an inline badge in text: a rounded rectangle filled with a horizontal gradient between two
 * colours, an optional icon at its left and a label in its own colour. getSize reserves the label
 * width measured at 10dp, 4dp of padding on each side, and the icon plus margin when shown. draw
 * recomputes the same width, so the background fills exactly the reserved space. The drawable
 * given to ImageSpan supplies only the icon, with bounds of 8dp square or zero.
 */
package com.alibaba.wireless.privatedomain.moments.widget.expandtext;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.alibaba.wireless.util.DisplayUtil;

public class IconSpan extends ImageSpan {

    private String iconText;
    private int iconTextColor;
    private int iconStartColor;
    private int iconEndColor;
    private boolean showIcon;

    private static final int ICON_SIZE = DisplayUtil.dipToPixel(8);
    private static final int ICON_MARGIN = DisplayUtil.dipToPixel(2);

    public IconSpan(Drawable d, String iconText, int iconTextColor, int iconStartColor, int iconEndColor, boolean showIcon) {
        super(d);
        this.iconText = iconText;
        this.iconTextColor = iconTextColor;
        this.iconStartColor = iconStartColor;
        this.iconEndColor = iconEndColor;
        this.showIcon = showIcon;
        if (showIcon) {
            d.setBounds(0, 0, ICON_SIZE, ICON_SIZE);
        } else {
            d.setBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect textRect = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(DisplayUtil.dipToPixel(10));
        textPaint.getTextBounds(iconText, 0, iconText.length(), textRect);
        // For example, with 1dp = 2px, a 40px label and the icon shown, the width is 40 + 16 + 16
        // + 4 = 76. fm is left untouched, so line height comes from the text.
        return textRect.width() + DisplayUtil.dipToPixel(4) * 2 + (showIcon ? (ICON_SIZE + ICON_MARGIN) : 0);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Paint iconPaint = new Paint();
        int height = DisplayUtil.dipToPixel(14);
        canvas.save();
        // The badge is 14dp tall, centred on the midpoint of the font's ascent and descent, then
        // shifted down by 1dp.
        float halfY = (y + fm.descent + y + fm.ascent) / 2 - height / 2 + DisplayUtil.dipToPixel(1);

        Rect textRect = new Rect();
        iconPaint.setTextSize(DisplayUtil.dipToPixel(10));
        iconPaint.getTextBounds(iconText, 0, iconText.length(), textRect);
        float right = DisplayUtil.dipToPixel(4) * 2 + textRect.width() + (showIcon ? (ICON_SIZE + ICON_MARGIN) : 0);

        Shader mShader = new LinearGradient(x, halfY, x + right, halfY + DisplayUtil.dipToPixel(14), iconStartColor, iconEndColor, Shader.TileMode.CLAMP);
        iconPaint.setShader(mShader);
        iconPaint.setAntiAlias(true);
        RectF rectF = new RectF(x, halfY, x + right, halfY + DisplayUtil.dipToPixel(14));
        canvas.drawRoundRect(rectF, DisplayUtil.dipToPixel(1), DisplayUtil.dipToPixel(1), iconPaint);
        canvas.restore();

        if (showIcon) {
            Drawable drawable = getDrawable();
            float iconX = x + DisplayUtil.dipToPixel(4);
            // Centres the icon vertically inside the badge.
            float iconY = halfY + (height - ICON_SIZE) / 2;
            canvas.save();
            canvas.translate(iconX, iconY);
            drawable.draw(canvas);
            canvas.restore();
        }

        canvas.save();
        iconPaint.setShader(null);
        iconPaint.setColor(iconTextColor);

        // The label sits after the padding and icon. Its baseline scales the line's baseline
        // offset, y - top, by the badge height over the line height.
        canvas.drawText(iconText, x + DisplayUtil.dipToPixel(4) + (showIcon ? (ICON_SIZE + ICON_MARGIN) : 0), halfY + (float) (y - top) * height / (bottom - top), iconPaint);
        canvas.restore();
    }
}
