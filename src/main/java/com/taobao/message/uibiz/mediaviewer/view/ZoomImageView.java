package com.taobao.message.uibiz.mediaviewer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * The picture of a media viewer page.
 */
public class ZoomImageView extends TUrlImageView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fits the whole picture into the page, centred.
     */
    public void scaleImage() {
        setScaleType(ScaleType.FIT_CENTER);
    }
}
