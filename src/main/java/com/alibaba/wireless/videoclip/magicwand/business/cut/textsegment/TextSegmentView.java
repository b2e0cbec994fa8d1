/*
 * FrameLayout that places the segment strip view centered horizontally at its bottom.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

class TextSegmentView extends FrameLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    public TextSegmentView(@NonNull Context context) {
        super(context);
    }

    /**
     * Call once per segment view; adding a view that already has a parent throws
     * IllegalStateException.
     */
    public void initContent(View segmentView) {
        // The strip wraps its content, keeps UIConst.dp14 margins at each side and sits
        // UIConst.dp40 above the bottom edge.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        lp.leftMargin = UIConst.dp14;
        lp.rightMargin = UIConst.dp14;
        lp.bottomMargin = UIConst.dp40;
        addView(segmentView, lp);
    }
}
