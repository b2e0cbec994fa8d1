// Stand-in for the UI kit's page-state layout: a FrameLayout around the page content with a
// CommonAssembleFeature attached.
package com.taobao.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.uikit.feature.features.AbsFeature;
import com.taobao.uikit.feature.features.CommonAssembleFeature;

public class TCommonAssembleLayout extends FrameLayout {

    private final CommonAssembleFeature assembleFeature = new CommonAssembleFeature();

    public TCommonAssembleLayout(Context context) {
        this(context, null);
    }

    public TCommonAssembleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCommonAssembleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        assembleFeature.setHost(this);
    }

    public AbsFeature<? super TCommonAssembleLayout> findFeature(Class<?> featureClass) {
        return featureClass.isInstance(assembleFeature) ? assembleFeature : null;
    }
}
