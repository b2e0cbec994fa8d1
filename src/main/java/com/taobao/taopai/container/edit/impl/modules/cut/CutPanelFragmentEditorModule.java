/*
 * Packages the cut panel as a module. Each createFragment call returns a new CutPanelFragment,
 * which opens with a 300 ms popup animation and hides with a 300 ms closing animation.
 */
package com.taobao.taopai.container.edit.impl.modules.cut;

import android.view.animation.Animation;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.module.show.animation.PopupAnimation;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.fragment.CustomFragment;

public final class CutPanelFragmentEditorModule extends CustomModule {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public Animation getHideAnimation() {
        return PopupAnimation.createCloseAnimation(300L);
    }

    @Override
    public Animation getEnterAnimation() {
        return new PopupAnimation(300L);
    }

    @Override
    protected CustomFragment createFragment() {
        return new CutPanelFragment();
    }
}
