/*
 * Shows a white load_more icon spinning inside a padded, round, dark background. setVisibility
 * starts or cancels an endless linear rotation animator. Detaching from the window cancels it and
 * records whether it was running. The next attach restarts it only if it had been running and the
 * view is still VISIBLE.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.material;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

/**
 * Round loading indicator. Its spinner runs while this view is set VISIBLE through
 * setVisibility and is attached to a window.
 */
public class MaterialStateView extends FrameLayout {
    private ImageView mLoadImage;
    private ValueAnimator mRotateAnim;
    /**
     * True only between a detach that stopped a running spin and the next attach.
     */
    private boolean mResumeOnAttach;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MaterialStateView(@NonNull Context context) {
        super(context);
        initView();
        // initAnim must run after initView, because the animator targets mLoadImage, which
        // initLoadingView creates.
        initAnim();
    }

    private void initView() {
        setPadding(UIConst.dp3,UIConst.dp3,UIConst.dp3,UIConst.dp3);
        initLoadingView();
        // Posted rather than run at once because the measured width is still 0 in the constructor.
        // The corner radius is half the width: 48 px wide gives a radius of 24, which makes a
        // circle when the view is square.
        post(() -> setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_161921, getMeasuredWidth() / 2)));
    }

    private void initLoadingView() {
        mLoadImage = new ImageView(getContext());
        mLoadImage.setImageResource(R.drawable.load_more);
        mLoadImage.setColorFilter(Color.WHITE);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mLoadImage, layoutParams);
    }


    @Override
    public void setVisibility(int visibility) {
        // Any value other than VISIBLE, either INVISIBLE or GONE, cancels the spin.
        super.setVisibility(visibility);
        if(visibility == VISIBLE){
            startLoadAnim();
        }else {
            stopLoadAnim();
        }
    }

    private void initAnim() {
        // One turn from 0 to 360 degrees every 2000 ms, with linear timing and endless repeats,
        // gives a steady 180 degrees per second with no pause between turns.
        mRotateAnim = ObjectAnimator.ofFloat(mLoadImage, ROTATION, 0, 360);
        mRotateAnim.setDuration(2000);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        mRotateAnim.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void startLoadAnim(){
        // The isRunning guard keeps repeated VISIBLE calls from restarting the turn at 0 degrees.
        if(mRotateAnim != null && !mRotateAnim.isRunning()){
            mRotateAnim.start();
        }
    }

    public void stopLoadAnim(){
        if(mRotateAnim != null){
            // cancel stops the icon at whatever angle it had reached.
            mRotateAnim.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeOnAttach && getVisibility() == VISIBLE) {
            startLoadAnim();
        }
        // Reset on every attach, so a stale flag cannot restart the spin on some later attach.
        mResumeOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The running state must be read before stopLoadAnim cancels the animator; afterwards it
        // would always be false.
        mResumeOnAttach = mRotateAnim != null && mRotateAnim.isRunning();
        stopLoadAnim();
        super.onDetachedFromWindow();
    }
}
