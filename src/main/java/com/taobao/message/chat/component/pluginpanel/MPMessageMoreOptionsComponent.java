package com.taobao.message.chat.component.pluginpanel;

import android.view.View;
import android.widget.LinearLayout;

import com.taobao.message.container.common.component.AbsComponent;

/**
 * The bar of options for the messages chosen in the chat; the chat shows it in place of the input
 * (see setMessageMoreOptionMenuVisibility of the chat component).
 */
public class MPMessageMoreOptionsComponent extends AbsComponent<Object> {

    public static final String NAME = "component.message.chat.MessageMoreOptions";

    private LinearLayout menuView;

    @Override
    public View getUIView() {
        if (menuView == null && getRuntimeContext() != null) {
            menuView = new LinearLayout(getRuntimeContext().getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            menuView.setVisibility(View.GONE);
        }
        return menuView;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
