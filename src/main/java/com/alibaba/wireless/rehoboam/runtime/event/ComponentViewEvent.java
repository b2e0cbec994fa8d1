/*
 * Carries a page name and a component View together as one event value, set in the constructor and
 * read through two getters; neither value is checked for null.
 */
package com.alibaba.wireless.rehoboam.runtime.event;

import android.view.View;

public class ComponentViewEvent {
    String pageName;
    View componentView;

    public ComponentViewEvent(String pageName, View componentView) {
        this.pageName = pageName;
        this.componentView = componentView;
    }

    public String getPageName() {
        return pageName;
    }

    public View getComponentView() {
        return componentView;
    }
}
