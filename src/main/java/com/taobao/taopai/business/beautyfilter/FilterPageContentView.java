package com.taobao.taopai.business.beautyfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FilterPageContentView extends FrameLayout {
    public View view;

    public FilterPageContentView(Context context) {
        super(context);
    }

    public FilterPageContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startExposureTrack() {
    }
}
