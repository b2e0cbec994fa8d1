/*
 * Draws the "no setting" icon: a white circle with a diagonal stroke through it on a dark rounded
 * background, plus a rounded outline when selected. The shared paint switches style before each
 * shape.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

/**
 * Description:
 * <p>
 *     表示无设置的图标视图，选中时绘制边框
 * </p>
 */

public class EmptySettingView extends View {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private static final int CIRCLE_RADIUS = UIConst.dp12;
    /**
     * 0.7071 is about cos 45°, so the ends of the line land on the circle. For example, a 36 px
     * radius gives (int) 25.46 = 25 px per axis.
     */
    private static final int LINE = (int) (0.7071 * CIRCLE_RADIUS);
    private static final int BORDER_RADIUS = UIConst.dp5;
    private static final int COLOR = Color.WHITE;
    private Paint mPaint;
    private boolean isSelected;

    public EmptySettingView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_2D2D2D, BORDER_RADIUS));
        mPaint = new Paint();
        mPaint.setColor(COLOR);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(UIConst.dp1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getMeasuredWidth()/2,getMeasuredHeight()/2,CIRCLE_RADIUS,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawLine(getMeasuredWidth()/2 - LINE,getMeasuredHeight()/2 - LINE,getMeasuredWidth()/2 + LINE,getMeasuredHeight()/2 + LINE,mPaint);

        // The outline uses the same 5dp corner radius as the background. The 1dp stroke is
        // centered on the view's edge, so half of it falls outside the bounds.
        if (isSelected){
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(new RectF(0,0,getMeasuredWidth(),getMeasuredHeight()),BORDER_RADIUS,BORDER_RADIUS,mPaint);
        }
    }

    /**
     * super.setSelected is not called, so only this flag changes, not View.isSelected() or the
     * drawable state.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        invalidate();
    }
}
