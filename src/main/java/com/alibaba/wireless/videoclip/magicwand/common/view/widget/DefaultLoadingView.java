/*
 * Shows a centred loading block: a spinning image above a "loading" caption. The spin is a single
 * ObjectAnimator created in the constructor and driven by three hooks. setVisibility starts or
 * stops it, attaching starts it again if the view is visible, and detaching stops it. The start
 * and stop helpers check isRunning, so repeated calls from these hooks neither restart the spin
 * nor cancel it twice.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp24;

public class DefaultLoadingView extends FrameLayout {
    private ImageView mLoadingView;
    private ValueAnimator mAnimator;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DefaultLoadingView(@NonNull Context context) {
        super(context);

        initView();
        initAnim();
    }

    /**
     * Any value other than VISIBLE stops the animation. Only this view's own flag is checked, so a
     * hidden parent does not stop the spin.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == VISIBLE) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    /**
     * Restarts the spin that onDetachedFromWindow cancelled, for example when the view is added
     * back to a window while still visible.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the superclass detach so the infinite animator does not keep running
        // after the view leaves the window.
        stopAnim();
        super.onDetachedFromWindow();
    }

    private void initView() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(container, layoutParams);

        mLoadingView = new ImageView(getContext());
        mLoadingView.setImageResource(R.drawable.load_more);
        mLoadingView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(mLoadingView, imageParams);

        TextView textView = new TextView(getContext());
        textView.setText(R.string.loading);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(UIConst.percent_20_black);
        textView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams imageHintParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageHintParams.topMargin = dp24;
        container.addView(textView, imageHintParams);
    }

    private void initAnim() {
        // One full turn per second around the image's centre. No interpolator is set, so the
        // default one applies and each turn eases in and out.
        mAnimator = ObjectAnimator.ofFloat(mLoadingView, View.ROTATION, new float[]{0.0f, 360.0f});
        mAnimator.setDuration(1000);
        // Animation.INFINITE and ValueAnimator.INFINITE are both -1, so the animator repeats until
        // it is cancelled.
        mAnimator.setRepeatCount(Animation.INFINITE);
    }

    private void startAnim() {
        if (!mAnimator.isRunning()) {
            mAnimator.start();
        }
    }

    private void stopAnim() {
        if (mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }
}
