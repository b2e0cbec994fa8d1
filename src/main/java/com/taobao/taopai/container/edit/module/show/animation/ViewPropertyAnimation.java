package com.taobao.taopai.container.edit.module.show.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation of a view's properties: subclasses set the properties for the current time in
 * applyTransformation(float, Transformation), then applyTransformation(Transformation) writes them
 * into the transformation. mHeight is the animated view's height.
 */
public class ViewPropertyAnimation extends Animation {

    protected int mHeight;

    protected float mTranslationY;

    public ViewPropertyAnimation() {
    }

    public ViewPropertyAnimation(long duration) {
        setDuration(duration);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mHeight = height;
    }

    /** Writes the current properties into the transformation. */
    protected void applyTransformation(Transformation transformation) {
        transformation.getMatrix().setTranslate(0, mTranslationY);
    }
}
