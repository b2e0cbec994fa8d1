/*
 * Shows one Tab in a vertical, centred LinearLayout holding a single-line TextView and, when the
 * tab has one, its custom view. DPLTabLayout calls update with size, weight and colour, and update
 * swaps the custom view in or out by comparing it with the one last shown, hiding the text while a
 * custom view is present.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view of one tab: the tab's custom view when it has one, else its text.
 */
public class TabView extends LinearLayout {

    private final Tab mTab;
    private final TextView mTextView;
    private View mCustomView;

    public TabView(Context context, Tab tab) {
        super(context);
        mTab = tab;
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine(true);
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Tab getTab() {
        return mTab;
    }

    public TextView getTextView() {
        return mTextView;
    }

    void update(float textSize, boolean bold, int color) {
        View custom = mTab.getCustomView();
        if (custom != mCustomView) {
            if (mCustomView != null) {
                removeView(mCustomView);
            }
            mCustomView = custom;
            if (custom != null) {
                // A custom view attached elsewhere is detached first, since addView throws for a
                // child that already has a parent.
                if (custom.getParent() instanceof ViewGroup) {
                    ((ViewGroup) custom.getParent()).removeView(custom);
                }
                addView(custom);
            }
        }
        mTextView.setVisibility(custom == null ? VISIBLE : GONE);
        mTextView.setText(mTab.getText());
        // A size of 0 or less keeps the TextView's current size.
        if (textSize > 0) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        mTextView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTextView.setTextColor(color);
    }
}
