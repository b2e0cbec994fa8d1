/*
 * A DPLTabLayout subclass with no added behaviour; VideoFragment finds it in its layout and casts
 * to this type.
 */
package com.alibaba.wireless.seller.home.videopage;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout;

public class VideoTabLayout extends DPLTabLayout {

    public VideoTabLayout(Context context) {
        super(context);
    }

    public VideoTabLayout(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public VideoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
