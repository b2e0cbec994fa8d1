/*
 * A clickable frame that places the segment content at bottom center, with 14dp side margins and a
 * 40dp bottom margin. It keeps a reference to that content so alignLeft can move it to bottom-left
 * later.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.videosegment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

class VideoSegmentView extends FrameLayout {
    private View mContentView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoSegmentView(@NonNull Context context) {
        super(context);
        // Being clickable, the frame consumes taps on its empty area, so they do not fall through
        // to views beneath it.
        setClickable(true);
    }

    public void initContent(View view) {
        mContentView = view;
        LayoutParams flParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        flParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        flParam.leftMargin = flParam.rightMargin = UIConst.dp14;
        flParam.bottomMargin = UIConst.dp40;
        addView(view, flParam);
    }

    public void alignLeft() {
        // Before initContent runs there is no content, and the call does nothing.
        if (mContentView != null) {
            LayoutParams layoutParams = (LayoutParams) mContentView.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            // The params are set again so the view lays out once more with the new gravity. The
            // margins set in initContent are kept.
            mContentView.setLayoutParams(layoutParams);
        }
    }
}
