/*
 * Builds a selectable tile: a centered white text label on a dark rounded rectangle, with a red
 * rounded outline layered on top. Both children fill the frame. setItemSelected switches the label
 * color and the outline together, so the two always agree.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

/**
 * 通用的编辑项，选中时显示边框
 */
public class CommonEditItemView extends FrameLayout {

    private TextView mTextView;
    private View mBorderView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CommonEditItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * The border is added after the text, so in this FrameLayout it draws above the label. It
     * stays visible from construction until setItemSelected(false) is called.
     */
    private void initView() {
        initTextView();
        initBorderView();
    }

    private void initTextView() {
        mTextView = ViewFactory.createTextView(getContext(), Color.WHITE, 14);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_2D2D2D, UIConst.dp5));
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mTextView, layoutParams);
    }

    private void initBorderView() {
        mBorderView = new View(getContext());
        mBorderView.setBackground(DrawableBgUtil.getStrokeRectBg(UIConst.dp5, UIConst.dp1, UIConst.color_FB393F));
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mBorderView, layoutParams);
    }

    /**
     * Selected gives red text plus the visible outline; unselected gives white text and removes
     * the outline from layout with GONE.
     */
    public void setItemSelected(boolean isSelected) {
        mTextView.setTextColor(isSelected ? UIConst.color_FB393F : Color.WHITE);
        mBorderView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }
}
