/*
 * Draws a filled circle where each touch goes down and hides it CIRCLE_DURATION ms later, as a
 * match-parent overlay. Colour, radius and alpha come from InitDataPre, with the constants as
 * fallbacks.
 */
package com.alibaba.wireless.seller.developer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.alibaba.wireless.InitDataPre;

public class CircleHighlightView extends FrameLayout {

    public static final int DEFAULT_HIGHLIGHT_COLOR = Color.GREEN;

    /**
     * Milliseconds the circle stays visible after a touch down.
     */
    public static final int CIRCLE_DURATION = 200;

    /**
     * Default radius in pixels, drawn without density scaling.
     */
    public static final int CIRCLE_RADIUS = 70;

    public static final int ALPHA = 255;

    private Paint highlightPaint;
    private float circleX;
    private float circleY;
    private int circleRadius;
    private boolean isHighlighting = false;

    public CircleHighlightView(Context context) {
        super(context);
        init();
    }

    public CircleHighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleHighlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int highlightColor = InitDataPre.getInstance().getInt("CircleHighlightView_highlightColor", DEFAULT_HIGHLIGHT_COLOR);
        this.circleRadius = InitDataPre.getInstance().getInt("CircleHighlightView_circleRadius", CIRCLE_RADIUS);
        int alpha = InitDataPre.getInstance().getInt("CircleHighlightView_alpha", ALPHA);

        // A ViewGroup skips onDraw by default, so without this the circle would never appear.
        setWillNotDraw(false); // 启用绘制
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // 初始化高亮画笔
        highlightPaint = new Paint();
        highlightPaint.setColor(highlightColor);
        // Must come after setColor, because setColor also takes the alpha from the colour value
        // and would replace an earlier setAlpha.
        highlightPaint.setAlpha(alpha);
        highlightPaint.setAntiAlias(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so only the first finger's down starts a highlight, not
        // later pointers.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 记录触摸位置并开始高亮
            circleX = event.getX();
            circleY = event.getY();
            isHighlighting = true;
            invalidate();

            // 设置一个延迟任务，在一段时间后停止高亮
            postDelayed(() -> {
                isHighlighting = false;
                invalidate();
            }, CIRCLE_DURATION); // 高亮时长
        }
        // 返回 super.onTouchEvent(event) 以允许事件继续传递
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isHighlighting) {
            // 绘制高亮效果
            canvas.drawCircle(circleX, circleY, circleRadius, highlightPaint);
        }
    }

}
