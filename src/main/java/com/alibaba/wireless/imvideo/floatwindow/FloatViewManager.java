/*
 * Singleton that shows the FloatViewFactory view as an overlay window, lets the user drag it, and
 * slides it to the nearer side edge on release. The static isCreated flag lets createFloatView add
 * only one overlay until removeFloatView clears it, and removal also detaches the factory's time
 * label. Drag state lives in static fields written by the touch listener, and the edge slide runs
 * as a runnable that reposts itself on the shared handler. handleSwitchScreenInternal marks window
 * mode, finishes the activity and creates the overlay 500 ms later.
 */
package com.alibaba.wireless.imvideo.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.core.VideoEngine;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;

public class FloatViewManager {

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    /**
     * Runs the frames of the edge-slide animation.
     */
    private Handler mHandler = Handler_.getInstance();

    /**
     * One factory per manager, so its time label is the one removal detaches.
     */
    private FloatViewFactory factory = new FloatViewFactory();

    private FrameLayout mFloatLayout;

    private WindowManager mWindowManager;
    /**
     * Set once a gesture strays more than 5 dp from its down point; from then on every event of
     * that gesture moves the window.
     */
    static boolean isReadyToMove = false;
    static float beginX = 0;
    static float beginY = 0;

    //分数次完成移动
    private static final int STEP_NUM = 20;

    /**
     * Guards against adding a second overlay; cleared only by removeFloatView.
     */
    public static boolean isCreated = false;

    public static FloatViewManager getInstance() {
        return instance;
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static FloatViewManager instance = new FloatViewManager();

    /**
     * Returns at once if an overlay already exists, so a second call with another remote value has
     * no effect.
     */
    public void createFloatView(final Context context, boolean remote) {
        if (isCreated) {
            return;
        } else {
            isCreated = true;
        }
        final float density = context.getResources().getDisplayMetrics().density;
        // Screen width in pixels, used for the initial right-aligned position and both snap
        // targets.
        final int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        //设置window type
        mWindowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mFloatLayout = (FrameLayout) factory.getFloatView(remote);
        // On API 26 and later Android only accepts TYPE_APPLICATION_OVERLAY for app overlay
        // windows, so the type is chosen by SDK level.
        if (Build.VERSION.SDK_INT < 26) {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //调整悬浮窗口至左上角
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        //以屏幕左上角为原点，设置x、y初始值
        wmParams.width = mFloatLayout.getLayoutParams().width;
        // Window size comes from the pixel sizes the factory set on the layout.
        wmParams.height = mFloatLayout.getLayoutParams().height;
        final int marginX = (int) (10 * density);
        // Starts at the top right with a 10 dp side margin, e.g. 1080 px wide, density 3, a 258 px
        // video window: x = 1080 - 30 - 258 = 792, y = 15.
        wmParams.x = widthPixels - marginX - wmParams.width;
        wmParams.y = (int) (5 * density);

        //显示自定义悬浮窗口
        mWindowManager.addView(mFloatLayout, wmParams);

        // Measuring with no constraints fills getMeasuredWidth and getMeasuredHeight, which the
        // drag and snap math reads.
        mFloatLayout.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        mFloatLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录按下位置
                        beginX = event.getRawX();
                        beginY = event.getRawY();
                        // Each new gesture starts as a possible tap.
                        isReadyToMove = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Threshold is 5 dp, e.g. 15 px at density 3; smaller jitter still counts
                        // as a tap.
                        if (Math.abs(event.getRawY() - beginY) > (5 * density) ||
                                Math.abs(event.getRawX() - beginX) > (5 * density)
                        ) {
                            isReadyToMove = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //计算移动坐标
                        final int[] location = new int[2];

                        // The layout is null after removal, so a late release does nothing.
                        if (mFloatLayout != null) {
                            mFloatLayout.getLocationOnScreen(location);
                            // The vertical position is captured once, 25 dp above the window's
                            // screen y, and every animation frame keeps it.
                            final int currentY = (int) (location[1] - 25 * density);
                            //分步移动到屏幕边缘
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    // Stops the animation once the window has been removed.
                                    if (isCreated) {
                                        boolean finish = false;
                                        int[] location = new int[2];
                                        mFloatLayout.getLocationOnScreen(location);

                                        int currentX = location[0];

                                        // The slide covers half the screen in 20 steps, e.g. 1080
                                        // / 2 / 20 = 27 px per 10 ms frame.
                                        int step = widthPixels / 2 / STEP_NUM;
                                        // Compares the window's centre with the screen centre;
                                        // right of centre slides right, exactly at or left of
                                        // centre slides left.
                                        if (currentX + mFloatLayout.getMeasuredWidth() / 2 > widthPixels / 2) {
                                            // When the next step would reach the right margin, x
                                            // is clamped there and the animation ends.
                                            if (currentX + step < widthPixels - mFloatLayout.getMeasuredWidth() - marginX) {
                                                currentX += step;
                                            } else {
                                                //修正误差
                                                currentX = widthPixels - mFloatLayout.getMeasuredWidth() - marginX;
                                                finish = true;
                                            }

                                        } else {
                                            // Mirror rule for the left side, clamping to the
                                            // margin.
                                            if (currentX - step > marginX) {
                                                currentX -= step;
                                            } else {
                                                //修正误差
                                                currentX = marginX;
                                                finish = true;
                                            }
                                        }
                                        wmParams.x = currentX;
                                        wmParams.y = currentY;
                                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);    //刷新显示

                                        // Reposts itself every 10 ms until clamped, e.g. at most
                                        // about 20 frames from mid-screen on a 1080 px screen.
                                        if (!finish) {
                                            mHandler.postDelayed(this, 10);
                                        }

                                    }

                                }
                            }, 10);

                        }
                        break;
                    default:
                        break;
                }
                // While dragging, each event, including the final up, centres the window under the
                // finger, 25 px higher; returning true consumes the event, so the click listener
                // only sees taps that never passed the threshold.
                if (isReadyToMove) {
                    if (event != null && mFloatLayout != null) {
                        wmParams.x = (int) event.getRawX() - mFloatLayout.getMeasuredWidth() / 2;
                        wmParams.y = (int) event.getRawY() - mFloatLayout.getMeasuredHeight() / 2 - 25;
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The flag is cleared before the view is removed, so a running slide stops, and any failure
     * during removal is logged rather than thrown.
     */
    public void removeFloatView() {
        try {
            if (isCreated) {
                isCreated = false;

                if (mWindowManager != null && mFloatLayout != null) {
                    mWindowManager.removeView(mFloatLayout);
                    mFloatLayout = null;
                    factory.unregister();
                }
            }
        } catch (Throwable throwable) {
            Log.e("removeFloatView", throwable.getMessage(), throwable);
        }
    }

    /**
     * Only set and read through the two accessors; handleSwitchScreenInternal sets it to true.
     */
    private boolean mInWindowMode = false;

    public void setInWindowMode(boolean inWindowMode) {
        this.mInWindowMode = inWindowMode;
    }

    public boolean getInWindowMode() {
        return mInWindowMode;
    }

    /**
     * The activity finishes immediately, and the overlay is added 500 ms later using the
     * application context.
     */
    public static void handleSwitchScreenInternal(Activity activity) {
        getInstance().setInWindowMode(true);
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the local stream is in the main view the overlay shows the local side,
                // otherwise the remote side.
                if (VideoEngine.getInstance().isLocalShowInMainView()) {
                    FloatViewManager.getInstance().createFloatView(AppUtil.getApplication(), false);
                } else {
                    FloatViewManager.getInstance().createFloatView(AppUtil.getApplication(), true);
                }
            }
        }, 500);
        if (activity != null) {
            activity.finish();
        }
    }
}
