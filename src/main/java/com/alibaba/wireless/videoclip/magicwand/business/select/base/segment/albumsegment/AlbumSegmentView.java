/*
 * A FrameLayout holder that adds the segment content at wrap-content size with a 40dp bottom
 * margin. No gravity is set, so FrameLayout's default top-start placement applies.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.albumsegment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

class AlbumSegmentView extends FrameLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumSegmentView(@NonNull Context context) {
        super(context);
    }

    void initContent(View view) {
        LayoutParams flParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        flParam.bottomMargin = UIConst.dp40;
        addView(view, flParam);
    }
}
