/*
 * Gives the big-card component a plain FrameLayout as its host view; the two constructors only
 * pass the Weex instance, parent container and component data on to WXComponent, one of them also
 * its lazy flag.
 */
package com.alibaba.wireless.weex.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * The "livecard" component: the frame a live room's big card is shown in on a Weex page.
 */
public class TBLiveBigCardWeexComponent extends WXComponent<FrameLayout> {

    public TBLiveBigCardWeexComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public TBLiveBigCardWeexComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    /**
     * Called by the Weex base class when it needs the host view; each call returns a new, empty
     * FrameLayout.
     */
    @Override
    protected FrameLayout initComponentHostView(Context context) {
        return new FrameLayout(context);
    }
}
