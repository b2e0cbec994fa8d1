/*
 * Creates the text-label overlay fragment and holds the group reference that the group sets on
 * itself when creating this module. The fragment reads it to reach shared state.
 */
package com.taobao.taopai.container.edit.impl.modules.textlabel;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.fragment.CustomFragment;

public final class TextLabelOverlayFragmentModule extends CustomModule {

    private TextLabelModuleGroup mModuleGroup;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected CustomFragment createFragment() {
        return new TextLabelOverlayFragment();
    }

    /**
     * Set by TextLabelModuleGroup right after construction. Until then, getModuleGroup returns
     * null.
     */
    public void setModuleGroup(TextLabelModuleGroup moduleGroup) {
        mModuleGroup= moduleGroup;
    }

    public TextLabelModuleGroup getModuleGroup() {
        return mModuleGroup;
    }
}
