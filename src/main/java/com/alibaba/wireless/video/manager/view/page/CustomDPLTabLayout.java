/*
 * Swaps in a different red-dot bitmap for the tab layout. After the parent's handleRedDot runs,
 * and only when mTabRedDot is set, it decodes a local drawable and writes it by reflection into
 * the parent's "redDotSmall" field.
 */
package com.alibaba.wireless.video.manager.view.page;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.alibaba.wireless.AliReflect;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout;
import com.alibaba.wireless.video.shortvideo.R;

public class CustomDPLTabLayout extends DPLTabLayout {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public CustomDPLTabLayout(Context context) {
        this(context, null);
    }

    public CustomDPLTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDPLTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleRedDot() {
        super.handleRedDot();
        // This runs after super.handleRedDot, so the reflective write is the last one made in this
        // call. The bitmap is decoded again on every call.
        if (mTabRedDot) {
            AliReflect.fieldSet(DPLTabLayout.class, this, "redDotSmall", BitmapFactory.decodeResource(getResources(), R.drawable.live_short_video_reddot));
        }
    }
}
