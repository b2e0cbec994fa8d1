/*
 * Walks the page's components on each bind call and hands each one the value stored under "event"
 * in its layout's extraInfo. Components without a component DO, without extraInfo or without that
 * key are skipped. Once onDestroy drops the page, bind does nothing.
 */
package com.alibaba.wireless.roc.binding;

import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.page.PageComponent;

import java.util.List;

/**
 * Gives each component of a page the events its layout binds (extraInfo "event").
 */
public class EventBindingManager {
    private PageComponent mPage;

    public EventBindingManager(PageComponent page) {
        mPage = page;
    }

    public void bind() {
        // A null page, whether never given or cleared by onDestroy, ends the call the same way a
        // null component list does.
        List<RocComponent> components = mPage == null ? null : mPage.getRocComponents();
        if (components == null) {
            return;
        }
        for (RocComponent component : components) {
            if (component.getComponentDO() != null && component.getComponentDO().getExtraInfo() != null
                    && component.getComponentDO().getExtraInfo().get("event") != null) {
                component.bindEvent(component.getComponentDO().getExtraInfo().get("event"));
            }
        }
    }

    public void onDestroy() {
        mPage = null;
    }
}
