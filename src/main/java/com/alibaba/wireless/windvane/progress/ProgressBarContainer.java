package com.alibaba.wireless.windvane.progress;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.wireless.util.DisplayUtil;

/**
 * The thin load progress bar at the top of a web view; it hides when the page has loaded.
 */
public class ProgressBarContainer {
    private final ProgressBar mBar;

    public ProgressBarContainer(Context context, FrameLayout webView) {
        mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBar.setMax(100);
        mBar.setProgressTintList(android.content.res.ColorStateList.valueOf(Color.parseColor("#FF6600")));
        mBar.setVisibility(View.GONE);
        webView.addView(mBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dipToPixel(2), Gravity.TOP));
    }

    public void setProgress(int progress) {
        mBar.setProgress(progress);
        mBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }
}
