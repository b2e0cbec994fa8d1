/*
 * A centered text view that counts down one number per second, pulsing each number by scaling it
 * up while it fades out, then calls a listener when the count reaches zero. Each tick re-enters
 * startAnimation through a delayed post, and mCurValue carries the count between ticks.
 */
package com.taobao.taopai.business.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class CountDownTextView extends AppCompatTextView {

    private int mCurValue;

    private AnimatorSet mAnimatorSet;

    public CountDownTextView(Context context) {
        super(context);
        initView();
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        initAnimator();
    }

    /**
     * One set is built once and restarted for every number. Over 1000 ms the view doubles in size
     * and fades to transparent.
     */
    private void initAnimator() {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f, 2.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f, 2.0f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(1000);
        mAnimatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
    }

    /**
     * Starting at 3 shows 3, 2 and 1 a second apart, and about three seconds in, the call with 0
     * fires the listener. A non-positive start fires the listener at once. Cancelling before
     * starting restarts the pulse from full size.
     */
    public void startAnimation(int curValue, OnCountDownCompleteListener listener) {
        if (curValue <= 0) {
            if (listener != null) {
                listener.onCountDownComplete();
            }
            return;
        }
        this.mCurValue = curValue;
        setText(String.valueOf(mCurValue));
        mAnimatorSet.cancel();
        mAnimatorSet.start();
        postDelayed(() -> {
            mCurValue--;
            startAnimation(mCurValue, listener);
        }, 1000);
    }

    /**
     * True from the first number until the last tick drops the count to 0.
     */
    public boolean isAnimating() {
        return mCurValue > 0;
    }

    public interface OnCountDownCompleteListener {
        void onCountDownComplete();
    }
}
