/*
 * A fixed 28dp spinner centred in a frame, used as a load-more row. It starts hidden and spins
 * only while it is both visible and attached. setVisibility, onAttachedToWindow and
 * onDetachedFromWindow start and stop one infinite rotation animator.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;

import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp28;

public class ItemLoadMore extends FrameLayout {
    private ImageView mLoadImage;
    private ValueAnimator mRotateAnim;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ItemLoadMore(@NonNull Context context) {
        super(context);

        initView();
        initAnim();
    }

    private void initView() {
        mLoadImage = new ImageView(getContext());
        mLoadImage.setImageResource(R.drawable.load_more);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(dp28, dp28);
        layoutParams.gravity = Gravity.CENTER;
        addView(mLoadImage, layoutParams);

        // This runs before initAnim, so the overridden setVisibility meets a null animator here.
        // The null checks in startLoadAnim and stopLoadAnim exist for this call.
        this.setVisibility(INVISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == VISIBLE) {
            startLoadAnim();
        } else {
            stopLoadAnim();
        }
    }

    private void initAnim() {
        mRotateAnim = ObjectAnimator.ofFloat(mLoadImage, ROTATION, 0, 360);
        // A linear interpolator with a two-second turn gives a steady spin, with no easing at each
        // repeat.
        mRotateAnim.setDuration(2000);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        mRotateAnim.setRepeatCount(ObjectAnimator.INFINITE);
    }

    private void startLoadAnim() {
        if (mRotateAnim != null && !mRotateAnim.isRunning()) {
            mRotateAnim.start();
        }
    }

    private void stopLoadAnim() {
        // cancel is called without an isRunning check, so it also runs on an idle animator.
        if (mRotateAnim != null) {
            mRotateAnim.cancel();
        }
    }

    /**
     * Resumes the spin after re-attach if the view is still visible, since detaching cancelled it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startLoadAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoadAnim();
        super.onDetachedFromWindow();
    }

}
