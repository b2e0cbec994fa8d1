package com.taobao.taopai.business.image.preview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhotoView extends FrameLayout {
    private OnViewTapListener onViewTapListener;

    private ScaleType scaleType;

    private LayoutParams layoutParams;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutParams(LayoutParams arg0) {
        this.layoutParams = arg0;
    }

    public void setScaleType(ScaleType arg0) {
        this.scaleType = arg0;
    }

    public void setOnViewTapListener(OnViewTapListener arg0) {
        this.onViewTapListener = arg0;
    }

    public static class ScaleType {
    }

    public static class LayoutParams {
    }

    public static interface OnViewTapListener {
    }
}
