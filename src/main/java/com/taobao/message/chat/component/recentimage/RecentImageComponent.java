package com.taobao.message.chat.component.recentimage;

import android.view.View;
import android.widget.FrameLayout;

import com.taobao.message.chat.api.component.recentimage.RecentImageViewContract;
import com.taobao.message.container.common.component.AbsComponent;

/**
 * The place of the recent-image hint above the chat input (for the conversation of its props). The
 * app has no photo lookup to fill it, so the place stays empty and hidden.
 */
public class RecentImageComponent extends AbsComponent<RecentImageViewContract.Props> {

    public static final String NAME = "component.message.chat.recentImage";

    private FrameLayout hintView;

    @Override
    public View getUIView() {
        if (hintView == null && getRuntimeContext() != null) {
            hintView = new FrameLayout(getRuntimeContext().getContext());
            hintView.setVisibility(View.GONE);
        }
        return hintView;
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
