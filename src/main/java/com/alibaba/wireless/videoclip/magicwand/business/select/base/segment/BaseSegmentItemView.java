/*
 * Base frame-layout cell for one segment in the horizontal segment list. It keeps the callback it
 * is given for subclasses to report through, and draws one SegmentOpData.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;

public abstract class BaseSegmentItemView<T> extends FrameLayout {
    protected OnItemViewCallback<T> mOnItemViewCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BaseSegmentItemView(@NonNull Context context, OnItemViewCallback<T> onItemViewCallback) {
        super(context);
        mOnItemViewCallback = onItemViewCallback;
    }

    /**
     * The adapter calls this each time the view is bound to a position, so the view may show
     * different entries over its life.
     */
    public abstract void bindData(SegmentOpData<T> data);
}
