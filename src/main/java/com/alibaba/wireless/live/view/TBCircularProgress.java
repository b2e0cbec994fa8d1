package com.alibaba.wireless.live.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The live pages' circular loading progress (livecore's TBCircularProgress, as the live screens
 * name it).
 */
public class TBCircularProgress extends com.alibaba.wireless.livecore.view.TBCircularProgress {

    public TBCircularProgress(Context context) {
        super(context);
    }

    public TBCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
