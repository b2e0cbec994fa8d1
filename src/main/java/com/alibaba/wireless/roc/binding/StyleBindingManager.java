/*
 * Hands each component of the page the style binding JSON that its component DO carries, and skips
 * components with no DO or no style binding. After onDestroy clears the page, bind returns at
 * once.
 */
package com.alibaba.wireless.roc.binding;

import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.page.PageComponent;

import java.util.List;

/**
 * Gives each component of a page the style its layout binds.
 */
public class StyleBindingManager {
    private PageComponent mPage;

    public StyleBindingManager(PageComponent page) {
        mPage = page;
    }

    public void bind() {
        List<RocComponent> components = mPage == null ? null : mPage.getRocComponents();
        if (components == null) {
            return;
        }
        for (RocComponent component : components) {
            // An empty JSON object still counts as a binding and is passed on.
            if (component.getComponentDO() != null && component.getComponentDO().getStyleBinding() != null) {
                component.bindStyle(component.getComponentDO().getStyleBinding());
            }
        }
    }

    public void onDestroy() {
        mPage = null;
    }
}
