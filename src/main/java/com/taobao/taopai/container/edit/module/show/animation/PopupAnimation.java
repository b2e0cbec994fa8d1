/*
 * Two view animations that each set a vertical offset from the view height every frame, then let
 * ViewPropertyAnimation apply it.
 */
package com.taobao.taopai.container.edit.module.show.animation;

import android.view.animation.Transformation;

import com.alibaba.wireless.depdog.Dog;

public final class PopupAnimation extends ViewPropertyAnimation {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public PopupAnimation(long duration) {
        super(duration);
    }

    public static ViewPropertyAnimation createCloseAnimation(long duration) {
        return new CloseAnimation(duration);
    }

    private static class CloseAnimation extends ViewPropertyAnimation {

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public CloseAnimation(long duration) {
            super(duration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Simplifies to interpolatedTime * mHeight: with a height of 200, the offset is 0 at
            // time 0, 100 at 0.5 and 200 at 1.
            mTranslationY = -(-1 * interpolatedTime) * mHeight;
            super.applyTransformation(interpolatedTime, transformation);
            applyTransformation(transformation);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Equals (1 - interpolatedTime) * mHeight: with a height of 200, the offset is 200 at time
        // 0 and 0 at 1, the reverse of the close animation.
        mTranslationY = -(interpolatedTime - 1) * mHeight;
        super.applyTransformation(interpolatedTime, transformation);
        applyTransformation(transformation);
    }
}
