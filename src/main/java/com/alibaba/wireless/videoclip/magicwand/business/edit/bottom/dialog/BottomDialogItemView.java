/*
 * One rounded grey cell in the dialog grid, showing an item's text. On tap it reports to the
 * callback the action type it was built with and the bound item's value.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

class BottomDialogItemView extends LinearLayout {

    private TextView mTvName;
    private int mActionType;
    private OnBottomDialogItemCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    BottomDialogItemView(Context context, int actionType, OnBottomDialogItemCallback callback) {
        super(context);
        mActionType = actionType;
        mCallback = callback;
        initView();
    }

    private void initView() {
        setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_676767, UIConst.dp5));
        initTextView();
    }

    private void initTextView() {
        mTvName = ViewFactory.createTextView(getContext(), Color.WHITE, 16);
        mTvName.setGravity(Gravity.CENTER);
        // The text view fills the cell, and the setGravity call above centers the text inside it.
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        llp.gravity = Gravity.CENTER;
        addView(mTvName, llp);
    }

    /**
     * Each bind sets a new listener that captures this data, so a recycled cell always reports the
     * item it now shows; the action type is fixed at construction and the same for every cell.
     */
    public void bindData(BottomDialogData data) {
        mTvName.setText(data.mText);
        setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.onCommonItemClick(mActionType, data.mValue);
            }
        });
    }
}
