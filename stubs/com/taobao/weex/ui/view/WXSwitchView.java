// Stand-in for the Weex renderer (com.taobao.weex): the host view of a switch.
package com.taobao.weex.ui.view;

import android.content.Context;
import android.widget.Switch;

public class WXSwitchView extends Switch {
    public WXSwitchView(Context context) {
        super(context);
    }
}
