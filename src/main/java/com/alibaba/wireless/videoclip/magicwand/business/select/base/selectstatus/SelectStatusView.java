/*
 * Status bar with two parts: a top-left label showing the segment count and formatted total time,
 * and a top-right next button. The button turns red and clickable only when the callback's
 * checkDone returns true. Readiness checks and button clicks both go through the
 * SelectStatusViewCallback passed in at construction, so the view holds no selection state of its
 * own.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.selectstatus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.utils.TimeFormatUtils;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

class SelectStatusView extends FrameLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private TextView mShowSelectTimeTv;
    private TextView mNextButton;
    /**
     * Supplies readiness and receives next-button clicks; it must be non-null, since updateData,
     * checkState and the click handler all call it without a check.
     */
    private SelectStatusViewCallback mCallback;

    public SelectStatusView(@NonNull Context context, SelectStatusViewCallback callback) {
        super(context);
        mCallback = callback;
        // The label is added before the button, so FrameLayout draws the button above it wherever
        // they overlap.
        addSelectShowTime();
        addNextButton();
    }

    private void addNextButton() {
        mNextButton = ViewFactory.createSingleTextView(getContext(), -1, 14);
        mNextButton.setText(getResources().getString(R.string.select_finish));
        mNextButton.setGravity(Gravity.CENTER);
        mNextButton.setBackgroundDrawable(DrawableBgUtil.getFullRectBg(UIConst.color_7A7F95, UIConst.dp4));
        LayoutParams params = new LayoutParams(UIConst.dp84, UIConst.dp32);
        params.gravity = Gravity.RIGHT;
        params.topMargin = params.rightMargin = UIConst.dp12;
        addView(mNextButton, params);
        mNextButton.setOnClickListener(v-> {
            mCallback.onNextButtonClick();
        });
        // Setting a click listener makes an Android view clickable, so clickability is switched
        // off afterwards; the button stays inert until setNextButton enables it.
        mNextButton.setClickable(false);
    }

    private void addSelectShowTime() {
        mShowSelectTimeTv = ViewFactory.createSingleTextView(getContext(), -1, 14);
        mShowSelectTimeTv.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT;
        // Top and left margins share one value so the label sits 12dp in from the corner,
        // mirroring the button's top and right margins.
        params.topMargin = params.leftMargin = UIConst.dp12;
        addView(mShowSelectTimeTv, params);
        mShowSelectTimeTv.setClickable(false);
    }

    /**
     * Appends the formatted total time to the localized count text, then refreshes the button,
     * because the selection that produced these numbers may have changed readiness.
     */
    void updateData(int segmentCount, int totalTime) {

        String text = String.format(getResources().getString(R.string.select_segment), segmentCount) + " " + TimeFormatUtils.getFormatTimeToSecond(totalTime);
        mShowSelectTimeTv.setText(text);
        setNextButton(mCallback.checkDone());
    }

    /**
     * Lets the owner refresh the button after a change that does not alter the count or time, such
     * as binding or clearing one segment.
     */
    void checkState() {
        setNextButton(mCallback.checkDone());
    }


    /**
     * Ready state gets the color_FB393F clickable round-rect background and live clicks; otherwise
     * the button goes back to the grey full-rect background it started with, and clicks are
     * ignored.
     */
    private void setNextButton(boolean done) {
        int color = done ? UIConst.color_FB393F : UIConst.color_7A7F95;

        Drawable drawable = done ?
                DrawableBgUtil.getClickableRoundRectDrawable(UIConst.dp4, color) :
                DrawableBgUtil.getFullRectBg(color, UIConst.dp4);
        mNextButton.setBackgroundDrawable(drawable);
        mNextButton.setClickable(done);
    }

}
