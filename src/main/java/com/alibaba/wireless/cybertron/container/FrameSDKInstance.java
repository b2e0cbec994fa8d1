package com.alibaba.wireless.cybertron.container;

import android.content.Context;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.datasource.IRepertory;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.cybertron.render.FramePageRender;
import com.alibaba.wireless.cybertron.render.IRenderer;

/**
 * A cybertron page rendered as a frame page (FramePageRender): its components stacked in one
 * frame over the host's view, as the short-video feed's overlay.
 */
public class FrameSDKInstance extends CTSDKInstance {

    public FrameSDKInstance(Context context) {
        super(context);
    }

    public FrameSDKInstance(Context context, IRepertory repertory) {
        super(context, repertory);
    }

    @Override
    protected IRenderer createRender(LayoutProtocolDO protocolDO) {
        return new FramePageRender(protocolDO, this);
    }
}
