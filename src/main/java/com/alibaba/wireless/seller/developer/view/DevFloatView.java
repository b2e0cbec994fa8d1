/*
 * Draws a draggable round button that stays within the screen. A tap with little movement fires a
 * click, and a long press reaches a listener through a GestureDetector. A drag release animates it
 * to the nearer left or right edge. The state saved on ACTION_DOWN is read by the move, up and
 * edge-snap code, and getNavBarHeight acts as a top offset for the layout and the vertical limits.
 */
package com.alibaba.wireless.seller.developer.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.actwindow.util.YtDisplayUtils;
import com.alibaba.wireless.actwindow.util.YtNavBarUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;

public class DevFloatView extends View {
    private float initialX = 0;
    private float initialY = 0;
    private float initialTouchX = 0;
    private float initialTouchY = 0;
    /**
     * Set on ACTION_DOWN and cleared once a move passes 5 px; true at ACTION_UP means the touch
     * counts as a click.
     */
    private boolean isDragging = false;
    private float screenWidth = 0;
    private float screenHeight = 0;
    private float viewWidth = 0;
    private float viewHeight = 0;

    /**
     * In pixels, while the view is 60 dp square; at density 2 the view is 120 px and this circle
     * just fills it.
     */
    private final int CIRCLE_RADIUS = 60;
    private final int argbBlack = Color.argb(128, 0, 0, 0);

    private String text;
    private Paint paint;
    private ObjectAnimator animatorX;
    private View.OnLongClickListener onLongClickListener;
    private GestureDetector gestureDetector;

    public DevFloatView(Context context) {
        super(context);
        initView(context);
    }

    public DevFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DevFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setElevation(20);

        // 初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(40);

        int size = DisplayUtil.dipToPixel(60);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.topMargin = YtNavBarUtil.getNavBarHeight(context);
        setLayoutParams(params);

        // 初始化屏幕尺寸
        screenWidth = YtDisplayUtils.getScreenRealWidth(context);
        // Excludes getNavBarHeight, which the move clamp adds back; both sizes are read once here.
        screenHeight = YtDisplayUtils.getScreenRealHeight(context) - YtNavBarUtil.getNavBarHeight(context);


        // 初始化手势检测器
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if(onLongClickListener != null) {
                    onLongClickListener.onLongClick(DevFloatView.this);
                }
            }
        });
        gestureDetector.setIsLongpressEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes here first so long-press timing runs alongside the manual drag
        // handling.
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = getX();
                initialY = getY();
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                viewWidth = getWidth();
                viewHeight = getHeight();
                isDragging = true;
                // Returning true on down makes this view receive the rest of the gesture.
                return true;

            case MotionEvent.ACTION_MOVE:
                // 计算移动偏移量
                float newX = initialX + (event.getRawX() - initialTouchX);
                float newY = initialY + (event.getRawY() - initialTouchY);
                // 检查是否有实质性移动
                if (Math.abs(event.getRawX() - initialTouchX) > 5 || Math.abs(event.getRawY() - initialTouchY) > 5) {
                    isDragging = false;
                }

                // 限制在屏幕范围内
                if (newX < 0) {
                    newX = 0;
                } else if (newX + viewWidth > screenWidth) {
                    newX = screenWidth - viewWidth;
                }

                // Y is kept from getNavBarHeight to the full real height minus viewHeight; with
                // real height 2400 and nav 100, Y ranges 100 to 2400 - viewHeight.
                if (newY < YtNavBarUtil.getNavBarHeight(AppUtil.getApplication())) {
                    newY = YtNavBarUtil.getNavBarHeight(AppUtil.getApplication());
                } else if (newY + viewHeight > screenHeight + YtNavBarUtil.getNavBarHeight(AppUtil.getApplication())) {
                    newY = screenHeight + YtNavBarUtil.getNavBarHeight(AppUtil.getApplication()) - viewHeight;
                }

                // 更新视图位置
                setX(newX);
                setY(newY);
                initialX = newX;
                initialY = newY;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();

                return true;

            case MotionEvent.ACTION_UP:
                // No move past 5 px means a tap, so performClick runs; otherwise the view snaps to
                // an edge.
                if(isDragging) {
                    performClick();
                } else {
                    checkAndMoveToEdge();
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                checkAndMoveToEdge();
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制圆形
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // One paint is shared, so its colour is set before both the circle and the text are drawn.
        paint.setColor(argbBlack);
        canvas.drawCircle(centerX, centerY, CIRCLE_RADIUS, paint);

        // 绘制文字
        if(text != null && !text.isEmpty()) {
            paint.setColor(Color.WHITE);
            float textWidth = paint.measureText(text);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Centres the text vertically: with ascent -30 and descent 10, baseline is centerY +
            // 10, so the glyphs span centerY - 20 to centerY + 20.
            float baseline = centerY + ((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent);
            canvas.drawText(text, centerX - textWidth / 2, baseline, paint);
        }
    }

    private void checkAndMoveToEdge() {
        // 检查是在左半边还是右半边
        float centerX = getX() + viewWidth / 2;
        // The view's centre picks the side; with a 1080 px screen and a 180 px view, x 400 gives
        // centre 490, under 540, so it goes to 0, while x 500 goes to 900.
        if (centerX < screenWidth / 2) {
            // 移到左边
            animateToPosition(0);
        } else {
            // 移到右边
            animateToPosition(screenWidth - viewWidth);
        }
    }

    /**
     * The "x" property drives setX. The animator is built once with 300 ms, and later calls only
     * replace its start and end values before restarting.
     */
    private void animateToPosition(float targetX) {
        if(animatorX == null) {
            animatorX = ObjectAnimator.ofFloat(this, "x", getX(), targetX);
            animatorX.setDuration(300); // 动画持续300ms
        } else {
            animatorX.setFloatValues(getX(), targetX);
        }
        animatorX.start();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        // Stored locally and not passed to super, so only the gesture detector's onLongPress
        // invokes it.
        this.onLongClickListener = l;
    }

}
