/*
 * Supplies the cut screen's single panel module, creating it on the first "Cut-panel" request and
 * returning that same instance for every later one. Any other name yields null.
 */
package com.taobao.taopai.container.edit.impl.modules.cut;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.CustomModuleGroup;

/**
 * 裁剪界面的层级容器
 */
public final class CutModuleGroup extends CustomModuleGroup {
    private CutPanelFragmentEditorModule mCutEditorModule;

    private static final String MODULE_NAME_PANEL = "Cut-panel";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected CustomModule onCreateModule(String moduleName) {
        if (MODULE_NAME_PANEL.equals(moduleName)) {
            // Lazy creation keeps one module per group, so repeated lookups share its state.
            if(mCutEditorModule == null){
                mCutEditorModule = new CutPanelFragmentEditorModule();
            }
            return mCutEditorModule;
        }
        return null;
    }
}
