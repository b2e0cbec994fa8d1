package com.alibaba.wireless.popview.view;

import android.content.Context;

import com.alibaba.wireless.actwindow.view.TouchPenetrateFrameLayout;

/**
 * The frame of one pop layer: touches on the parts the layer leaves empty reach the page below.
 */
public class PenetrateFrame extends TouchPenetrateFrameLayout {

    public PenetrateFrame(Context context) {
        super(context);
    }
}
