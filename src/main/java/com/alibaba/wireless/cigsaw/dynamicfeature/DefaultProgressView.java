/*
 * Draws a circular download indicator: a full ring in one colour, an arc in a second colour that
 * sweeps clockwise from the top in proportion to progress, and a bold percentage label in the
 * middle. onProgress stores the value and calls postInvalidate, so it can be called from any
 * thread. The redraw then runs onDraw, which calls drawCircle and then drawText, and both share
 * one Paint. Colours and sizes are read from resources once, at construction.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.wireless.seller.R;

public class DefaultProgressView extends View {
    /**
     * Progress out of MAX. onProgress rejects negative values but does not cap large ones, so
     * callers clamp to 100 before passing a value in.
     */
    private int progress = 0;
    private Paint paint;

    private int mTextColor;

    private int mIconUpColor;

    private int mIconBellowColor;

    private float mTextSize;

    private float mRoundWidth;

    private static final int MAX = 100;

    public DefaultProgressView(Context context) {
        this(context, null);
    }

    public DefaultProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        mTextColor = getResources().getColor(R.color.df_progressbar_white);
        mIconBellowColor = getResources().getColor(R.color.df_progressbar_icon_bellow_color);
        mIconUpColor = getResources().getColor(R.color.df_progressbar_icon_up_color);
        mTextSize = dp2px(16);
        mRoundWidth = dp2px(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre uses the width for both x and y, so the ring sits in the top-left square of
        // the view whatever its height.
        int center = getWidth() / 2; // 获取圆心的x, y

        // The radius is pulled in by half the stroke so the ring's outer edge stays inside the
        // view; for example, width 200px and stroke 18px give centre 100 and radius 91.
        int radius = (int) (center - mRoundWidth / 2); // 半径

        drawCircle(canvas, radius, center);

        // 绘制进度条文本
        drawText(canvas, center);
    }

    /**
     * 绘制圆
     *
     * @param radius
     */
    private void drawCircle(Canvas canvas, int radius, int center) {
        paint.setColor(mIconBellowColor); // 设置圆的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(mRoundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(center, center, radius, paint); // 画出圆

        /**
         * 画圆弧
         */
        paint.setStrokeWidth(mRoundWidth); // 设置圆环的宽度
        paint.setColor(mIconUpColor); // 设置进度的颜色
        RectF oval = new RectF(center - radius, center - radius, center
                + radius, center + radius); // 用于定义的圆弧的形状和大小的界限
        // A start of -90 degrees is twelve o'clock. The sweep uses integer arithmetic, so progress
        // 25 gives 25*360/100 = 90 degrees.
        canvas.drawArc(oval, -90, progress * 360 / MAX, false, paint); // 根据进度画圆弧
    }

    /**
     * 绘制进度百分比的字体
     */
    private void drawText(Canvas canvas, int center) {
        // Reset clears the STROKE style and stroke width left by drawCircle, so the text is drawn
        // filled.
        paint.reset();
        paint.setColor(mTextColor); // 设置文字的颜色
        paint.setTextSize(mTextSize); // 设置字体大小
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        // 中间的进度百分比，先转换成float在进行除法运算，不然都为0
        int percent = (int) (((float) progress / (float) MAX) * 100);
        float textWidth = paint.measureText(percent + "%");   // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // At 0% no label is drawn, only the empty ring.
        if (percent != 0) {
            // Placing the baseline half a text size below the centre roughly centres the glyphs
            // vertically.
            canvas.drawText(percent + "%", center - textWidth / 2, center + mTextSize / 2, paint); // 画出进度百分比
        }
    }


    /**
     * 设置进度
     *
     * @param progress
     */
    public synchronized void onProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Rounds to the nearest pixel; for example, 6dp at density 3.0 gives 18.5, which truncates to
     * 18.
     */
    private int dp2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
