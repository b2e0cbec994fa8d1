/*
 * Holds one tab's text, custom view, tag and position; changing the text or custom view asks the
 * owning layout to restyle the tab, and selection is read from and sent to that layout.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

import android.view.View;

/**
 * One tab of a {@link DPLTabLayout}: its text (or a custom view), position and tag.
 */
public class Tab {

    private final DPLTabLayout mParent;
    private CharSequence mText;
    private View mCustomView;
    private Object mTag;
    /**
     * -1 until addTab sets it; while -1, setText and setCustomView only store their value.
     */
    int mPosition = -1;

    Tab(DPLTabLayout parent) {
        mParent = parent;
    }

    public CharSequence getText() {
        return mText;
    }

    public Tab setText(CharSequence text) {
        mText = text;
        updateView();
        return this;
    }

    public View getCustomView() {
        return mCustomView;
    }

    public Tab setCustomView(View view) {
        mCustomView = view;
        updateView();
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    public Tab setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean isSelected() {
        return mParent.getSelectedTabPosition() == mPosition;
    }

    public void select() {
        mParent.selectTab(this);
    }

    private void updateView() {
        if (mPosition >= 0) {
            mParent.updateTab(mPosition);
        }
    }
}
