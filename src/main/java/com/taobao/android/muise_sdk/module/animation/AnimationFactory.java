/*
 * Maps parsed animation settings to runtime objects: a sub-animation's type picks a
 * BaseAnimationFunc bound to the node, and a time-function name picks an interpolator.
 */
package com.taobao.android.muise_sdk.module.animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.ui.UINode;

class AnimationFactory {

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    @Nullable
    static BaseAnimationFunc createAnimation(@NonNull AnimationSubProp self, @NonNull UINode node) {
        switch (self.getType()) {
            case AnimConstants.AnimationType.TYPE_OPACITY:
                return new OpacityAnimationFunc(node);
            // Unknown types yield null, which parseAnimation treats as a signal to skip that
            // sub-animation.
            default:
                return null;
        }
    }

    @Nullable
    static TimeInterpolator createTimeInterpolator(@NonNull AnimationProp self) {
        String timeFunction = self.getTimeFunction();
        switch (timeFunction) {
            case AnimConstants.TimeFunction.LINEAR:
                return new LinearInterpolator();
            // Any other name gives null, so the ValueAnimator keeps its own default interpolator.
            default:
                return null;
        }
    }

}
