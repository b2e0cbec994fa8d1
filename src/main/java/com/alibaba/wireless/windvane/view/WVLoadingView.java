package com.alibaba.wireless.windvane.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The full-page loading view of the web screens: a spinner with an optional tip under it.
 */
public class WVLoadingView extends LinearLayout {

    private final TextView mTipView;

    public WVLoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(new ProgressBar(context));
        mTipView = new TextView(context);
        mTipView.setGravity(Gravity.CENTER);
        addView(mTipView);
    }

    /**
     * @param loadingType the page's loading theme; the app has one look for every theme
     * @param tipText     shown under the spinner; none when empty
     */
    public void initView(String loadingType, String tipText) {
        mTipView.setText(tipText);
        mTipView.setVisibility(TextUtils.isEmpty(tipText) ? GONE : VISIBLE);
    }
}
