package com.alibaba.wireless.weex.ui.view;

import android.content.Context;

import com.taobao.weex.ui.view.WXSwitchView;

/**
 * The switch view that AliWXSwitch hosts in place of the default one.
 */
public class AliWXSwitchView extends WXSwitchView {
    public AliWXSwitchView(Context context) {
        super(context);
    }
}
