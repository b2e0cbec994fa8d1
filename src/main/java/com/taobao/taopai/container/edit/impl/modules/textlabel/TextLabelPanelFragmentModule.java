/*
 * Binds the text-label panel fragment to a popup enter animation and a matching 300 ms close
 * animation. It also holds the TextLabelModuleGroup from which the fragment reads its font list
 * and current model, so setModuleGroup has to be called before the fragment's view is created.
 */
package com.taobao.taopai.container.edit.impl.modules.textlabel;

import android.view.animation.Animation;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.module.show.animation.PopupAnimation;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.fragment.CustomFragment;

public final class TextLabelPanelFragmentModule extends CustomModule {

    /**
     * Group shared with the fragment; it stays null until setModuleGroup is called.
     */
    private TextLabelModuleGroup mModuleGroup;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public Animation getEnterAnimation() {
        return new PopupAnimation(300L);
    }

    @Override
    public Animation getHideAnimation() {
        return PopupAnimation.createCloseAnimation(300L);
    }

    @Override
    protected CustomFragment<TextLabelPanelFragmentModule> createFragment() {
        return new TextLabelPanelFragment();
    }

    public void setModuleGroup(TextLabelModuleGroup module) {
        mModuleGroup = module;
    }

    public TextLabelModuleGroup getModuleGroup() {
        return mModuleGroup;
    }
}
