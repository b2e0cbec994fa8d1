/*
 * Overlays a swipe-up gesture hint: an icon from the guide layout rises dp52 over one second,
 * snaps back and repeats forever. All touches are swallowed until the loop has repeated once.
 * After that, the next finger-down hides the overlay, cancels the animator and saves a preference
 * flag. The animator is cancelled on detach and restarted on attach only if it is not already
 * started and the view is visible.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templateslide;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.sp.PreferencesUtils;

/**
 * 模板滑动手势引导
 */
class TemplateSlideGuideView extends FrameLayout {
    private View mGestureView;

    private ValueAnimator mValueAnimator;

    /**
     * Counts animation repeats; onAnimationRepeat increments it, and dispatchTouchEvent checks it
     * before letting touches through.
     */
    private int mCount = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TemplateSlideGuideView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                      .inflate(R.layout.template_slide_guide_layout, this, true);

        mGestureView = findViewById(R.id.iv_guesture);
        startAnimate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 动画至少完整播放一次前拦截所有触摸
        if (mCount < 1) {
            // Returning true consumes the event, so neither this view's children nor super ever
            // receive it.
            return true;
        }

        // Only ACTION_DOWN dismisses the overlay; the rest of that gesture still passes through to
        // super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            setVisibility(GONE);
            if (mValueAnimator != null) {
                mValueAnimator.cancel();
            }
            // Saving the flag to preferences keeps the shown state after the view is gone.
            PreferencesUtils.putBoolean(AppUtil.getApplication(), "key_has_show_template_slide_new_guide", true);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check avoids restarting a running animator. Because detach cancels it, a
        // view reattached while still visible starts again from the bottom.
        if (mValueAnimator != null && !mValueAnimator.isStarted() && getVisibility() == VISIBLE) {
            mValueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mValueAnimator != null) {
            // Cancelling a ValueAnimator also calls onAnimationEnd, which resets the icon's
            // translation to 0.
            mValueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void startAnimate() {
        // With a single value, the animator runs from 0 up to dp52.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(UIConst.dp52);
        mValueAnimator = valueAnimator;
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // A negative translationY moves the icon upward; RESTART then jumps it back to 0
                // at the start of each cycle.
                mGestureView.setTranslationY(-value);
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mGestureView.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // The first repeat arrives after one full 1000 ms pass, so touches stay blocked
                // for at least the first second.
                mCount++;
            }
        });
        valueAnimator.start();
    }
}
