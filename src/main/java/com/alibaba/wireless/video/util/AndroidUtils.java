/*
 * Fades a frame or image view from fully opaque to transparent over a given duration, then removes
 * it from layout. Both public overloads share one private routine.
 */
package com.alibaba.wireless.video.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AndroidUtils {
    public static void startViewFadeAnimation(FrameLayout view, int duration) {
        fadeOut(view, duration);
    }

    public static void startViewFadeAnimation(ImageView view, int duration) {
        fadeOut(view, duration);
    }

    /**
     * Fades the view out over duration milliseconds and hides it at the end, uncovering what lies
     * below it.
     */
    private static void fadeOut(final View view, int duration) {
        // A null view is ignored, so callers need not check for one first.
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        // duration is in milliseconds. 0 ends the fade at once, and a negative value makes
        // setDuration throw.
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fillAfter is not set, so without this line the view would snap back to full
                // opacity when the animation ends. GONE also stops the view from taking up space.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
