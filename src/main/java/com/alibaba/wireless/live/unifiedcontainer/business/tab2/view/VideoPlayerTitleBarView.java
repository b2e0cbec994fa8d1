/*
 * Lays out two square image buttons, back at the start edge and more at the end, both vertically
 * centred. Back finishes the hosting Activity when the view's context is one; more gets no click
 * handler here. Setters change the icons, the bar background and one tint shared by both buttons.
 */
package com.alibaba.wireless.live.unifiedcontainer.business.tab2.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The title bar over a video feed: a back button (closes the screen) and a more button, whose
 * pictures and colour style the screen sets.
 */
public class VideoPlayerTitleBarView extends FrameLayout {

    /** Colour styles of the bar's buttons: 1 dark, 2 white (over video). */
    public static final int STYLE_DARK = 1;
    public static final int STYLE_WHITE = 2;

    private final ImageView mBackView;
    private final ImageView mMoreBtn;

    public VideoPlayerTitleBarView(Context context) {
        this(context, null);
    }

    public VideoPlayerTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp converted to pixels: on a density-3 screen the buttons are 132 px square.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        mBackView = new ImageView(context);
        addView(mBackView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        mMoreBtn = new ImageView(context);
        addView(mMoreBtn, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity, a tap on back does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setBarUIElementColorStyle(int style) {
        // Any style other than STYLE_WHITE, including unknown values, tints both buttons black.
        int color = style == STYLE_WHITE ? Color.WHITE : Color.BLACK;
        mBackView.setColorFilter(color);
        mMoreBtn.setColorFilter(color);
    }

    public void setBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setMoreBtnBackGround(int resId) {
        mMoreBtn.setImageResource(resId);
    }

    public void setBackViewImageResource(int resId) {
        mBackView.setImageResource(resId);
    }
}
