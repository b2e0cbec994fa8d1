/*
 * A draggable floating pill with an optional icon and a label, added directly to an activity's
 * decor view. onTouchEvent handles all touches: a small movement ends as a click passed to the
 * TipsConfig, and a larger one drags the view and then slides it to the left edge. The position is
 * saved in FlowPreferences on remove, or when the view is detached during a slide. add restores it
 * the next time.
 */
package com.alibaba.wireless.flowgateway.tips;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.flowgateway.util.FlowPreferences;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;

/**
 * 第三方应用返回 【小火苗】提示 View
 */
public class TipsView extends LinearLayout {

    /**
     * Set once the finger passes the threshold within a gesture. It is reset on every up event or
     * other action.
     */
    private boolean isDrag = false; //是否是拖拽过程中
    /*****************************************拖动相关************************************/
    public static final String FLOATBUTTON_X = "assistiveTouchX";
    public static final String FLOATBUTTON_Y = "assistiveTouchY";
    private float mTouchX; //移动点X
    private float mTouchY; //移动点Y
    private float mStartX; //开始点X
    private float mStartY; //开始点Y
    private View.OnClickListener mClickListener; //点击事件
    private float x;//触摸点X
    private float y;//触摸点Y
    private TipsConfig config;
    private String source = "third_party_back_button";
    private boolean isAttache = false;//是否有添加到activity;
    /**
     * The drag threshold is kept squared so it can be compared with the squared distance, with no
     * square root needed. If DisplayUtil.dipToPixel(20) gives 60, the threshold is 3600, so a move
     * of 50 by 40 pixels (2500 + 1600 = 4100) starts a drag.
     */
    private double interval = Math.pow(DisplayUtil.dipToPixel(20), 2);
    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    private TextView textView;


    public TipsView(Context context,TipsConfig config) {
        super(context);
        screenWidth = DisplayUtil.getScreenWidth();
        screenHeight = DisplayUtil.getScreenHeight();
        setClickable(true);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.third_party_back_layout_bg);


        LayoutInflater.from(getContext()).inflate(R.layout.third_party_back_layout, this);

        this.updateConfig(config);
    }

    public void updateConfig(TipsConfig config){
        this.config = config;
        textView = (TextView) findViewById(R.id.back_title);
        if(textView != null){
            textView.setText(config.getBackTitle());
        }
        ImageView logo = (ImageView) findViewById(R.id.back_logo);
        // An empty or null icon URL hides the icon instead of loading an image.
        if(!TextUtils.isEmpty(config.getBackIconUrl())){
            logo.setVisibility(VISIBLE);
            ImageService imageService = ServiceManager.get(ImageService.class);
            imageService.bindImage(logo,  config.getBackIconUrl());
        }else{
            logo.setVisibility(GONE);
        }
        // The listener reads this.config when clicked, so a later updateConfig redirects clicks
        // without wiring a new listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsView.this.config.onClick(v);
            }
        });
    }

    public void setText(String text){
        if(textView!=null){
            textView.setText(text);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The listener is stored here instead of being passed to the superclass, so the standard
        // click handling never fires. onTouchEvent calls it directly on a tap.
        this.mClickListener = onClickListener;
    }

    public FrameLayout.LayoutParams getParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dipToPixel(25));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;// 状态栏高度
        x = event.getRawX();
        // Raw screen coordinates, with Y reduced by the status bar height read from the visible
        // window frame.
        y = event.getRawY() - statusBarHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = mTouchX = x;
                mStartY = mTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrag) {
                    updateViewPosition();
                } else {
                    // Until the threshold is passed, a move only measures the distance from the
                    // down point and the view does not move.
                    isDrag = (Math.pow(mStartX - x, 2) + Math.pow(mStartY - y, 2)) > (interval);
                }
                break;
            case MotionEvent.ACTION_UP:
                /*检测是否是点击事件，如果是点击事件则回调点击处理函数不是则不处理*/
                if (isDrag) {
                    updateViewPosition();
                    absorbToEdge();
                } else {
                    // A release that was not a drag counts as a click when the finger ends within
                    // one view width and one view height of where it went down.
                    if ((Math.abs(x - mStartX) <= this.getWidth()) && Math.abs(y - mStartY) <= getHeight()) {
                        if (mClickListener != null) {
                            mClickListener.onClick(this);
                        }
                    }
                }
                isDrag = false;
                break;
            default:
                isDrag = false;
        }
        //注意返回true，不然只会响应一次Move和UP事件:
        return true;
    }

    /**
     * 更新当前View位置
     */
    private void updateViewPosition() {
        // Moves the view by the change since the last event, then resets the reference point so
        // each step adds only its own change.
        setX(this.getX() + x - mTouchX);
        setY(this.getY() + y - mTouchY);
        mTouchX = x;
        mTouchY = y;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttache = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        isAttache = false;
        super.onDetachedFromWindow();
    }

    public boolean isAttached() {
        return isAttache && getParent() != null;
    }

    private void absorbToEdge() {
        // Slides X from its current value to 0 over 500 ms with deceleration. Y stays where the
        // drag left it.
        final ValueAnimator animator = ValueAnimator.ofFloat(getX(), 0);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                /*先判断浮动button是否已经添加到Windows中，如果已经移除则不处理*/
                if (isAttached()) {
                    setX((Float) animation.getAnimatedValue());
                } else {
                    // If the view was detached during the slide, the slide stops and the left-edge
                    // X is saved directly, so the next add starts there.
                    animator.cancel();
                    setX(0);
                    savePosition();
                }
            }
        });
        animator.start();
    }


    /**
     * 保存当前位置
     */
    public void savePosition() {
        // The keys are source plus the constant, e.g. third_party_back_buttonassistiveTouchX.
        // Coordinates are truncated to int.
        FlowPreferences.getInstance().setInt(source + FLOATBUTTON_X, (int) getX());
        FlowPreferences.getInstance().setInt(source + FLOATBUTTON_Y, (int) getY());
    }

    /**
     * 增加浮动到界面
     */
    public void add(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setX(FlowPreferences.getInstance().getInt(source + FLOATBUTTON_X, 0));
        // Without a saved position the view starts at the left edge, three quarters of the way
        // down. Integer division applies: a height of 1922 gives 1922/4 = 480, times 3 = 1440.
        setY(FlowPreferences.getInstance().getInt(source + FLOATBUTTON_Y, screenHeight/4*3));
    }

    /**
     * 移除浮动到界面
     */
    public void remove() {
        try {
            // Saving before detaching lets the next add restore the spot where the user left the
            // view. Any failure is printed and swallowed.
            savePosition();
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Supplies the label, icon URL and target URL, and receives taps. TipsManager builds one for
     * each entry it shows.
     */
    public static interface TipsConfig{

        String getBackTitle();

        String getBackIconUrl();

        String getBackUrl();

        void onClick(View btn);
    }
}
