/*
 * Builds the dialog layout entirely in code: a FrameLayout holding one centered white card laid
 * out vertically. The constructor creates every child once. The order of calls in initView is the
 * top-to-bottom order inside the card: close row, image, hint text, red filled button, red
 * outlined button and a bottom spacer. FunctionDialogManager reaches the children through the
 * getters and sets their visibility, text and listeners.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.function;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

public class FunctionDialogView extends FrameLayout {


    private ImageView mImageView;
    private TextView mHintText;
    private TextView mYesButton;
    private TextView mNoButton;
    private TextView mNoShowAgainButton;
    private FrameLayout mCloseButton;
    /**
     * The card that every other child is added to; it has to exist before any other init method
     * runs.
     */
    private LinearLayout mContainer;
    /**
     * Holds the red background and receives the yes click listener; mYesButton inside it is only
     * the label.
     */
    private FrameLayout mYesButtonContainer;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FunctionDialogView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public TextView getHintText() {
        return mHintText;
    }

    public TextView getYesButton() {
        return mYesButton;
    }

    public TextView getNoButton() {
        return mNoButton;
    }

    public TextView getNoShowAgainButton() {
        return mNoShowAgainButton;
    }

    public FrameLayout getCloseButton() {
        return mCloseButton;
    }

    private void initView() {
        // Must run first, since every later init adds its view to mContainer; the remaining calls
        // fix the vertical order.
        initContainer();
        initCancelButton();
        initImageView();
        initHintText();
        initYesButton();
        initNoButton();
        initBottomEmpty();
    }

    private void initContainer() {
        mContainer = new LinearLayout(getContext());
        mContainer.setBackground(DrawableBgUtil.getFullRectBg(new int[]{Color.WHITE, Color.WHITE}, UIConst.dp8, UIConst.dp1, UIConst.percent_10_black));
        mContainer.setOrientation(LinearLayout.VERTICAL);
        // Fixed at dp320 wide and as tall as its contents, centered in the full-screen parent with
        // dp40 side margins and a dp12 bottom margin.
        LayoutParams layoutParams = new LayoutParams(UIConst.dp320, LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = UIConst.dp12;
        layoutParams.leftMargin = layoutParams.rightMargin = UIConst.dp40;
        layoutParams.gravity = Gravity.CENTER;
        addView(mContainer, layoutParams);
    }

    private void initImageView() {
        mImageView = new ImageView(getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Fixed at dp80 tall across the card width; FIT_CENTER scales the image to fit inside that
        // box while keeping its aspect ratio.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp80);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIConst.dp30;
        mContainer.addView(mImageView, layoutParams);
    }

    private void initHintText() {
        mHintText = new TextView(getContext());
        // The size is in dip, not sp, so the text does not follow the user's font scale setting.
        mHintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mHintText.setTextColor(Color.BLACK);
        mHintText.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIConst.dp20;
        layoutParams.bottomMargin = UIConst.dp8;
        layoutParams.leftMargin = layoutParams.rightMargin = UIConst.dp24;
        mContainer.addView(mHintText, layoutParams);
    }

    private void initYesButton() {

        mYesButtonContainer = new FrameLayout(getContext());
        mYesButtonContainer.setBackground(DrawableBgUtil.getClickableRoundRectDrawable(UIConst.dp4, Color.RED));

        mYesButton = new TextView(getContext());
        mYesButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mYesButton.setTextColor(Color.WHITE);
        mYesButton.setTypeface(Typeface.DEFAULT_BOLD);
        mYesButton.setGravity(Gravity.CENTER);
        mYesButton.setGravity(Gravity.CENTER);
        // The label wraps its content and is centered in the dp40-high container, so a compound
        // icon added later sits beside the text and both stay centered.
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        mYesButtonContainer.addView(mYesButton, textParams);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp40);
        layoutParams.topMargin = UIConst.dp16;
        layoutParams.leftMargin = layoutParams.rightMargin = UIConst.dp24;

        mContainer.addView(mYesButtonContainer, layoutParams);
    }

    private void initNoButton() {
        mNoButton = new TextView(getContext());
        // Outlined in red with red text, as the secondary counterpart of the filled yes button.
        mNoButton.setBackground(DrawableBgUtil.getStrokeRectBg(UIConst.dp4, UIConst.dp2, Color.RED));
        mNoButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mNoButton.setTextColor(Color.RED);
        mNoButton.setGravity(Gravity.CENTER);
        mNoButton.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp40);
        layoutParams.topMargin = UIConst.dp16;
        layoutParams.leftMargin = layoutParams.rightMargin = UIConst.dp24;
        mContainer.addView(mNoButton, layoutParams);

    }

    private void initBottomEmpty() {

        View emptyView = new View(getContext());
        // A 1dp view whose dp24 bottom margin keeps space under the last visible item.
        // LinearLayout skips the margins of GONE children, so hidden buttons would otherwise leave
        // the card without bottom padding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp1);
        layoutParams.bottomMargin = UIConst.dp24;
        mContainer.addView(emptyView, layoutParams);
    }

    private void initCancelButton() {
        ImageView iconView = new ImageView(getContext());
        iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));

        // A dp24 icon pinned to the top-end corner of a full-width row, so the row, which gets the
        // manager's click listener, spans the card's width.
        LayoutParams layoutParams = new LayoutParams(UIConst.dp24, UIConst.dp24);
        layoutParams.topMargin = UIConst.dp16;
        layoutParams.rightMargin = UIConst.dp16;
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        mCloseButton = new FrameLayout(getContext());

        mCloseButton.addView(iconView, layoutParams);

        LinearLayout.LayoutParams cancelLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mContainer.addView(mCloseButton, cancelLayoutParams);
        // Hidden by default, so the card starts with the image unless a config shows the close
        // row.
        mCloseButton.setVisibility(GONE);
    }

    public void setYesButtonOnClickListener(OnClickListener listener) {
        // Set on the container rather than on mYesButton, matching where the clickable background
        // lives.
        mYesButtonContainer.setOnClickListener(listener);
    }

    public void setNoShowAgainClickListener(OnClickListener listener) {
        mNoShowAgainButton.setOnClickListener(listener);
    }


}
