/*
 * Looks up the container module named "Effect-panel" and creates the effect panel module on the
 * first request. Any other name yields null.
 */
package com.taobao.taopai.container.edit.impl.modules.effect;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.CustomModuleGroup;

public final class EffectModuleGroup extends CustomModuleGroup {
    private static final String MODULE_NAME_PANEL = "Effect-panel";

    private EffectPanelFragmentEditorModule mEffectEditorModule;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected CustomModule onCreateModule(String name) {
        if (MODULE_NAME_PANEL.equals(name)) {
            // The module is created on the first request and kept in the field, so every later
            // lookup of the panel name returns the same instance.
            if (mEffectEditorModule == null) {
                mEffectEditorModule = new EffectPanelFragmentEditorModule();
            }
            return mEffectEditorModule;
        }
        return null;
    }
}
