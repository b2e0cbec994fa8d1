/*
 * Hands each component of the page the template URL that its component DO names, and skips
 * components without a DO. onDestroy clears the page, so later bind calls return at once.
 */
package com.alibaba.wireless.roc.binding;

import android.text.TextUtils;

import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.page.PageComponent;

import java.util.List;

/**
 * Gives each component of a page its template (the template url its layout names).
 */
public class TemplateBindingManager {
    private PageComponent mPage;

    public TemplateBindingManager(PageComponent page) {
        mPage = page;
    }

    public void bind() {
        List<RocComponent> components = mPage == null ? null : mPage.getRocComponents();
        if (components == null) {
            return;
        }
        for (RocComponent component : components) {
            // TextUtils.isEmpty skips both a null URL and an empty one, so bindTemplate only ever
            // gets non-empty text.
            if (component.getComponentDO() != null && !TextUtils.isEmpty(component.getComponentDO().getTemplateUrl())) {
                component.bindTemplate(component.getComponentDO().getTemplateUrl());
            }
        }
    }

    public void onDestroy() {
        mPage = null;
    }
}
