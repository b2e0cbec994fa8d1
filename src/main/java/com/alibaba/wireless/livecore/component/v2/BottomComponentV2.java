package com.alibaba.wireless.livecore.component.v2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.roc.component.RocUIComponent;

/**
 * The offer list entry (new style) of the viewer's live room, a room component (registered by the room screen under its
 * component type). Its view is the part's container on the room page.
 */
public class BottomComponentV2 extends RocUIComponent<Object> {

    public BottomComponentV2(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        return new FrameLayout(mContext);
    }
}
