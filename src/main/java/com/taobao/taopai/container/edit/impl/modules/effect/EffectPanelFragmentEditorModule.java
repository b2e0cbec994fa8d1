/*
 * Wraps the effect panel as a container module. It creates EffectPanelFragment and uses a pop-up
 * enter animation and a matching close animation, each lasting 300 ms.
 */
package com.taobao.taopai.container.edit.impl.modules.effect;

import android.view.animation.Animation;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.module.show.animation.PopupAnimation;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.fragment.CustomFragment;

public final class EffectPanelFragmentEditorModule extends CustomModule {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    //进场动画
    @Override
    public Animation getEnterAnimation() {
        return new PopupAnimation(300L);
    }

    //退场动画
    @Override
    public Animation getHideAnimation() {
        return PopupAnimation.createCloseAnimation(300L);
    }

    @Override
    protected CustomFragment createFragment() {
        // Each call returns a new fragment. The panel's per-view state lives in that fragment, not
        // in this module.
        return new EffectPanelFragment();
    }

}
