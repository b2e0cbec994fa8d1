/*
 * Extends the video widgets' rounded image view by stroking a rectangle over the finished image.
 * The initial width of 0 means onDraw draws no border until setBorderWidth gives a positive width.
 * Colour and width changes both redraw.
 */
package com.taobao.taopai.business.view.roundimg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The rounded image view of the app's video widgets, with a border drawn round the picture.
 */
public class RoundedImageView extends com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(0);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = mBorderPaint.getStrokeWidth();
        // The stroke is centred on its path, so the rectangle is inset by half the width to keep
        // it inside the view. With width 4 on a 100x100 view it runs from 2 to 98.
        if (width > 0) {
            canvas.drawRect(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2, mBorderPaint);
        }
    }
}
