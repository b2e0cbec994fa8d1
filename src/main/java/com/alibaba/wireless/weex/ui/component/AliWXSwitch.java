/*
 * A Weex switch component that swaps in AliWXSwitchView as its host view and otherwise keeps the
 * base WXSwitch behaviour.
 */
package com.alibaba.wireless.weex.ui.component;

import android.content.Context;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.weex.ui.view.AliWXSwitchView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXSwitch;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.WXSwitchView;

public class AliWXSwitch extends WXSwitch {
    public AliWXSwitch(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public AliWXSwitch(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    @Override
    protected WXSwitchView initComponentHostView(Context context) {
        WXSwitchView aliWXSwitchView = new AliWXSwitchView(context);
        return aliWXSwitchView;
    }

    @WXComponentProp(name = "bgColor")
    public void setSwitchBgColor(int bgColor){
        Log.e("shanjinde","shanjinde");
    }
}
