/*
 * Both constructors end in the two-argument one, which applies the platform's default progress bar
 * style attribute and switches on indeterminate mode, so each instance starts spinning without a
 * progress value.
 */
package com.alibaba.wireless.livecore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Round, indeterminate loading indicator of the live room.
 */
public class TBCircularProgress extends ProgressBar {

    public TBCircularProgress(Context context) {
        this(context, null);
    }

    public TBCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
