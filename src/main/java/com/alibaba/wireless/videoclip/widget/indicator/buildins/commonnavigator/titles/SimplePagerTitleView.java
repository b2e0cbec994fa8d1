/*
 * Draws one indicator tab as centred single-line text, and the navigator calls onSelected and
 * onDeselected to switch its colour between the two stored colours. setNormalColor also repaints
 * the text at once, but setSelectedColor only takes effect at the next onSelected.
 */
package com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A one-line text tab that switches between a normal and a selected colour (and bold, unless
 * turned off).
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int mNormalColor;
    private int mSelectedColor;
    /**
     * Defaults to true, so a selected tab is bold unless setSelectedBold(false) is called.
     */
    private boolean mSelectedBold = true;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (mSelectedBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        // Deselection resets the typeface to plain even when mSelectedBold is false, so any
        // typeface set on the view elsewhere is replaced here.
        setTypeface(Typeface.DEFAULT);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setSelectedBold(boolean selectedBold) {
        mSelectedBold = selectedBold;
    }
}
