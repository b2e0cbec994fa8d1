/*
 * Draws the clear-colour button of the colour row: a white rounded box with a grey stroke, crossed
 * by one diagonal grey line.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

class ClearView extends View {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private final static int CIRCLE_RADIUS = UIConst.dp5;
    /**
     * Inset of the diagonal line from each edge, taken as 40% of the corner radius and truncated
     * to int. For example, a 10 px radius gives 4 px.
     */
    private final static int LINE = (int) (CIRCLE_RADIUS * 0.4);

    private Paint mPaint;

    ClearView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setBackground(DrawableBgUtil.getStrokeRectBg(CIRCLE_RADIUS, Color.WHITE, 2, UIConst.color_8C8C8C));

        mPaint = new Paint();
        mPaint.setColor(UIConst.color_ADADAD);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(UIConst.dp1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The line is drawn after the background. It runs from bottom-left to top-right, inset by
        // LINE on every side, and uses the measured size so it follows whatever size the parent
        // lays out.
        super.onDraw(canvas);

        // 需要绘制一条线
        canvas.drawLine(LINE, getMeasuredHeight() - LINE, getMeasuredWidth() - LINE, LINE, mPaint);
    }
}
