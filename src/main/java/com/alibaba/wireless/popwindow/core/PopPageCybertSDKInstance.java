/*
 * Subclass of PageSDKInstance whose only change is the renderer factory: it passes both
 * constructor forms straight to the parent and renders each layout protocol with a PageRenderer
 * tied to this instance.
 */
package com.alibaba.wireless.popwindow.core;

import android.content.Context;

import com.alibaba.wireless.cybertron.container.PageSDKInstance;
import com.alibaba.wireless.cybertron.datasource.IRepertory;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.cybertron.render.IRenderer;
import com.alibaba.wireless.cybertron.render.PageRenderer;

public class PopPageCybertSDKInstance extends PageSDKInstance {
    public PopPageCybertSDKInstance(Context context) {
        super(context);
    }

    public PopPageCybertSDKInstance(Context context, IRepertory dataSource) {
        super(context, dataSource);
    }

    /**
     * A new PageRenderer is built for each protocol passed in, and it gets this instance so it
     * renders within this container.
     */
    @Override
    protected IRenderer createRender(LayoutProtocolDO protocolDO) {
        return new PageRenderer(protocolDO, this);
    }
}
