/*
 * Shows a looping flip-and-fade animation over four digit images, with an optional progress bar
 * and title bar. show() starts the animation and makes the view visible; hide() stops it, restores
 * the digit images and hides the view. The mCanceled flag and the visibility check decide whether
 * each finished pass restarts. When an activity is set and showTitle(true) was called, show()
 * reuses a visible title bar found in the activity's content tree, or adds a new one to this
 * layout.
 */
package com.alibaba.wireless.widget.loadinglayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.taobao.monitor.procedure.ViewToken;

/**
 * loading 1688动画
 *
 */

public class Loading1688Layout extends FrameLayout implements ILoadingLayout {
    private static final int DURATION = 200;

    private ImageView mImage_1;
    private ImageView mImage_6;
    private ImageView mImage_8_1;
    private ImageView mImage_8_2;
    private ProgressBar mProgressBar;

    /**
     * Set when the animation is cancelled or stopped on purpose; it stops onAnimationEnd from
     * starting another pass.
     */
    private boolean mCanceled;

    private Activity mAcitivty;

    private AnimatorSet animatorSet;

    private boolean isRefreshing = false;

    private boolean mShowTitle;

    /**
     * A title bar found in the activity's view tree or created here. Once set, checkTitle skips
     * its search.
     */
    private AlibabaTitleBarView mTitle;

    public Loading1688Layout(Context context) {
        super(context);
        initViews(context);
    }

    public Loading1688Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public Loading1688Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.loading_1688, this);

        mImage_1 = (ImageView) view.findViewById(R.id.loading1688_1);
        mImage_6 = (ImageView) view.findViewById(R.id.loading1688_6);
        mImage_8_1 = (ImageView) view.findViewById(R.id.loading1688_8_1);
        mImage_8_2 = (ImageView) view.findViewById(R.id.loading1688_8_2);
        mProgressBar = view.findViewById(R.id.progress);

        // Showing at construction means a freshly inflated layout is already visible and reports
        // isRefreshing() as true.
        show();
        //忽略监控
        setTag(ViewToken.APM_VIEW_TOKEN,"ignore_view");
    }

    @Override
    public void setLoadingBackground(int color) {
        // Colours the inner view with id mainview, not this FrameLayout itself.
        View view = findViewById(R.id.mainview);
        view.setBackgroundColor(color);
    }

    @Override
    public void setAcitivty(Activity activity) {
        this.mAcitivty = activity;
    }


    @Override
    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public void show() {

        doActionRefreshingAnimation();

        setVisibility(View.VISIBLE);
        isRefreshing = true;
    }

    @Override
    public void hide() {

        doActionEndRefreshingAnimation();
        reset1688Loading();

        setVisibility(View.GONE);
        isRefreshing = false;
    }

    @Override
    public void setProgress(int progress) {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
    }

    private void doActionRefreshingAnimation() {
        mCanceled = false;

        // The set is built once and reused by later show() calls, so the timing graph below is
        // wired only a single time.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            ObjectAnimator start1 = createAnimator(mImage_1, "rotationY", 0, false);
            ObjectAnimator start2 = createAnimator(mImage_6, "rotationY", 0, false);
            ObjectAnimator start3 = createAnimator(mImage_8_1, "rotationY", 0, false);
            ObjectAnimator start4 = createAnimator(mImage_8_2, "rotationY", 0, false);

            ObjectAnimator alphaStart1 = createAnimator(mImage_1, "alpha", 0, false);
            ObjectAnimator alphaStart2 = createAnimator(mImage_6, "alpha", 0, false);
            ObjectAnimator alphaStart3 = createAnimator(mImage_8_1, "alpha", 0, false);
            ObjectAnimator alphaStart4 = createAnimator(mImage_8_2, "alpha", 0, false);

            // Each start step runs for 200 ms in turn: 0, 200, 400 and 600 ms. The reverse steps
            // then run in the opposite image order, each after a 100 ms start delay, and the first
            // of them waits for start3 to finish.
            ObjectAnimator end1 = createAnimator(mImage_8_2, "rotationY", 100, true);
            ObjectAnimator end2 = createAnimator(mImage_8_1, "rotationY", 100, true);
            ObjectAnimator end3 = createAnimator(mImage_6, "rotationY", 100, true);
            ObjectAnimator end4 = createAnimator(mImage_1, "rotationY", 100, true);

            ObjectAnimator alphaEnd1 = createAnimator(mImage_8_2, "alpha", 100, true);
            ObjectAnimator alphaEnd2 = createAnimator(mImage_8_1, "alpha", 100, true);
            ObjectAnimator alphaEnd3 = createAnimator(mImage_6, "alpha", 100, true);
            ObjectAnimator alphaEnd4 = createAnimator(mImage_1, "alpha", 100, true);

            animatorSet.play(start1).with(alphaStart1);
            animatorSet.play(start2).with(alphaStart2);
            animatorSet.play(start3).with(alphaStart3);
            animatorSet.play(start4).with(alphaStart4);

            animatorSet.play(start1).before(start2);
            animatorSet.play(start2).before(start3);
            animatorSet.play(start3).before(start4);

            animatorSet.play(start3).before(end1);

            animatorSet.play(end1).with(alphaEnd1);
            animatorSet.play(end2).with(alphaEnd2);
            animatorSet.play(end3).with(alphaEnd3);
            animatorSet.play(end4).with(alphaEnd4);

            animatorSet.play(end1).before(end2);
            animatorSet.play(end2).before(end3);
            animatorSet.play(end3).before(end4);

            // Applies to every child animator in the set.
            animatorSet.setInterpolator(new AccelerateInterpolator(0.5f));
        }

        // Clearing listeners first stops repeated show() calls from stacking restart listeners.
        animatorSet.removeAllListeners();
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }


            @Override
            public void onAnimationEnd(Animator animation) {

                // The set is restarted only while it is neither cancelled nor hidden, which makes
                // it loop until hide() or detach.
                if (mCanceled || getVisibility() != VISIBLE) {
                    mCanceled = true;
                } else {
                    animation.start();
                }
            }
        });

        animatorSet.start();


        if (this.mAcitivty != null && mShowTitle) {
            checkTitle(getRoot());

            // A title bar that was found but is not visible is replaced with a new one owned by
            // this layout.
            if (mTitle == null || mTitle.getVisibility() != View.VISIBLE) {
                mTitle = new AlibabaTitleBarView(getContext());
            }

            // A title bar found in the activity tree already has a parent, so only a newly created
            // one is added here.
            if (mTitle.getParent() == null)
                addView(mTitle);

        }

    }

    private ViewGroup getRoot() {
        FrameLayout root = (FrameLayout) this.mAcitivty.findViewById(android.R.id.content);
        return root;
    }


    @Override
    public void showTitle(boolean b) {
        mShowTitle = b;
    }

    /**
     * Depth-first search that stops at the first match. A view is checked against
     * AlibabaTitleBarView only after it passes the ViewGroup test.
     */
    private void checkTitle(View view) {

        if (mTitle != null)
            return;

        if (!(view instanceof ViewGroup)) {
            return;
        }

        if (view instanceof AlibabaTitleBarView) {
            mTitle = (AlibabaTitleBarView) view;
            return;
        }


        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

            View childv = ((ViewGroup) view).getChildAt(i);

            if (mTitle == null)
                checkTitle(childv);
        }
    }

    public void doActionEndRefreshingAnimation() {
        //reset
        mCanceled = true;

        // Listeners are removed before end(), because end() fires onAnimationEnd and would
        // otherwise restart the loop.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.end();
        }
    }

    /**
     * Only "rotationY" and "alpha" are handled. The end flag reverses the direction, so start
     * steps go from 0 to 360 degrees and from alpha 1 to 0.3, and end steps go back.
     */
    private ObjectAnimator createAnimator(final View target, final String propertyName, int delay, boolean end) {
        ObjectAnimator objectAnimator = null;
        if (propertyName.equals("rotationY")) {
            objectAnimator = ObjectAnimator.ofFloat(
                    target,
                    propertyName,
                    end ? 360f : 0f, end ? 0f : 360f);
        } else if (propertyName.equals("alpha")) {
            objectAnimator = ObjectAnimator.ofFloat(
                    target,
                    propertyName,
                    end ? 0.3f : 1f, end ? 1f : 0.3f);
        }

        objectAnimator.setDuration(DURATION);
        objectAnimator.setStartDelay(delay);
        return objectAnimator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the looping set so it does not keep running after the view leaves the window.
        doActionEndRefreshingAnimation();
    }

    /**
     * Sets the original digit images back on all four views. It is called from hide() after the
     * animation has ended.
     */
    public void reset1688Loading() {
        mImage_1.clearAnimation();
        mImage_1.setImageResource(R.drawable.loading_shuzi_1);

        mImage_6.clearAnimation();
        mImage_6.setImageResource(R.drawable.loading_shuzi_6);

        mImage_8_1.clearAnimation();
        mImage_8_2.clearAnimation();

        mImage_8_1.setImageResource(R.drawable.loading_shuzi_8);
        mImage_8_2.setImageResource(R.drawable.loading_shuzi_8);
    }
}
