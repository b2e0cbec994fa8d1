package com.alibaba.wireless.livecore.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.roc.component.RocUIComponent;

/**
 * The room's buttons of the viewer's live room, a room component (registered by the room screen under its
 * component type). Its view is the part's container on the room page.
 */
public class ButtonsComponent extends RocUIComponent<Object> {

    public ButtonsComponent(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        return new FrameLayout(mContext);
    }
}
