package com.alibaba.wireless.roc.component;

import android.content.ContextWrapper;

import com.alibaba.wireless.roc.component.page.PageContext;

/**
 * Context of one component on a page: wraps the page's context.
 */
public class ComponentContext extends ContextWrapper {

    private final PageContext mPageContext;

    public ComponentContext(PageContext pageContext) {
        super(pageContext);
        mPageContext = pageContext;
    }

    public PageContext getPageContext() {
        return mPageContext;
    }
}
