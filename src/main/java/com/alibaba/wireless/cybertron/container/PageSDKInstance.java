/*
 * Adds nothing to CTSDKInstance: both constructors pass their arguments straight up, and
 * createRender is not overridden, so the base class's renderer is used.
 */
package com.alibaba.wireless.cybertron.container;

import android.content.Context;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.datasource.IRepertory;

/**
 * A cybertron page rendered as a list page (PageRenderer).
 */
public class PageSDKInstance extends CTSDKInstance {

    public PageSDKInstance(Context context) {
        super(context);
    }

    public PageSDKInstance(Context context, IRepertory dataSource) {
        super(context, dataSource);
    }
}
