/*
 * Animates a node's opacity, by default starting from the opacity stored in its node info.
 */
package com.taobao.android.muise_sdk.module.animation;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.ui.UINode;

public class OpacityAnimationFunc extends BaseAnimationFunc {

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public OpacityAnimationFunc(UINode node) {
        super(node);
    }

    @Override
    protected float onGetDefaultFromValue(UINode node) {
        return node.getNodeInfo().getOpacity();
    }

    @Override
    protected void onAnimationUpdate(UINode node, float value) {
        // Values outside 0 to 1 are dropped rather than clamped, so a frame that overshoots this
        // range leaves the opacity unchanged.
        if (value < 0 || value > 1) {
            return;
        }
        node.setOpacity(value);
    }

    @Override
    protected String onGetAnimationType() {
        return AnimConstants.AnimationType.TYPE_OPACITY;
    }
}
