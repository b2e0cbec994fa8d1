/*
 * Base for per-property animation handlers: the package-private methods forward to protected hooks
 * that subclasses implement, and updates apply to the node captured at construction.
 */
package com.taobao.android.muise_sdk.module.animation;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.ui.UINode;

public abstract class BaseAnimationFunc {

    private UINode node;

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public BaseAnimationFunc(UINode node) {
        this.node = node;
    }

    void updateAnimation(float value) {
        this.onAnimationUpdate(node, value);
    }

    /**
     * Takes the node as a parameter rather than using the stored field; parseAnimation uses it for
     * the start value when none is given.
     */
    float getDefaultFromValue(UINode node) {
        return this.onGetDefaultFromValue(node);
    }

    String getAnimationType() {
        return this.onGetAnimationType();
    }

    protected abstract void onAnimationUpdate(UINode node, float value);
    protected abstract float onGetDefaultFromValue(UINode node);
    protected abstract String onGetAnimationType();

}
