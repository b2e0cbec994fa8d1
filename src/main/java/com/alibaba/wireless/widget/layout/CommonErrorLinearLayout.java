package com.alibaba.wireless.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A page area that can put a state view (loading, no data, no network) in place of its content:
 * hideAllView hides the other children, showAllView shows again those it hid. A tap on a state
 * view's button goes to the listener set with setOnBtnClickListener.
 */
public class CommonErrorLinearLayout extends LinearLayout implements View.OnClickListener {

    /** The state view, added by the subclass. */
    protected LinearLayout view;

    private final List<View> hiddenViews = new ArrayList<>();
    private OnClickListener btnClickListener;

    public CommonErrorLinearLayout(Context context) {
        super(context);
    }

    public CommonErrorLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void hideAllView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != view && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                hiddenViews.add(child);
            }
        }
    }

    protected void showAllView() {
        for (View child : hiddenViews) {
            child.setVisibility(VISIBLE);
        }
        hiddenViews.clear();
    }

    protected void setOnBtnClickListener(OnClickListener listener) {
        btnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (btnClickListener != null) {
            btnClickListener.onClick(v);
        }
    }
}
