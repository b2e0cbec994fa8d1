// Stand-in for the Weex renderer (com.taobao.weex): the switch component; its "checked"
// attribute drives the host view.
package com.taobao.weex.ui.component;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.view.WXSwitchView;

public class WXSwitch extends WXComponent<WXSwitchView> {

    public WXSwitch(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public WXSwitch(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    @Override
    protected WXSwitchView initComponentHostView(Context context) {
        return new WXSwitchView(context);
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        if ("checked".equals(key)) {
            if (getHostView() != null) {
                getHostView().setChecked(Boolean.parseBoolean(String.valueOf(param)));
            }
            return true;
        }
        return super.setProperty(key, param);
    }
}
