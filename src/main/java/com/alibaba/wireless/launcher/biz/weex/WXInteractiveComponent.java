/*
 * A Weex component whose native view is an empty FrameLayout. It adds nothing beyond creating that
 * host view, and both constructors pass their arguments straight to WXComponent.
 */
package com.alibaba.wireless.launcher.biz.weex;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * The "videoplus" component: the frame an interactive video is shown in on a Weex page.
 */
public class WXInteractiveComponent extends WXComponent<FrameLayout> {

    public WXInteractiveComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /**
     * The variant with the lazy flag, passed through unchanged to the Weex base class.
     */
    public WXInteractiveComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        // A new, empty frame each time the SDK asks for the host view; nothing is added to it
        // here.
        return new FrameLayout(context);
    }
}
