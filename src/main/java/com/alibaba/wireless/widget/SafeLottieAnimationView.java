/*
 * Wraps the Lottie animation view so that each of its three constructors, whether the view is made
 * in code or inflated from a layout with or without a style, installs the same failure listener.
 */
package com.alibaba.wireless.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A Lottie view that logs an animation it cannot load instead of failing the page.
 */
public class SafeLottieAnimationView extends LottieAnimationView {

    private static final String TAG = "SafeLottieAnimationView";

    public SafeLottieAnimationView(Context context) {
        super(context);
        init();
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Logs the load error as a warning under TAG, and nothing else happens.
        setFailureListener(error -> Log.w(TAG, "animation not loaded: " + error));
    }
}
