/*
 * Builds a rounded dialog entirely in code: a white rounded column holds a title, a text, a
 * container for one custom view and a row of two equal buttons, all inside a transparent window
 * sized from the screen's width. Setters fill these parts, and the title and text stay hidden
 * until they are given non-empty values. Both buttons start out dismissing the dialog, and a
 * listener set for a button replaces that. setCanceledWhenBack ties the back key, outside touches
 * and onKeyDown together through mCanceledWhenBack.
 */
package com.alibaba.wireless.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A rounded dialog: a title, then a text or a custom view, then cancel and confirm buttons side by
 * side. Each button runs its click listener (the listener dismisses the dialog when it should).
 */
public class AliCustomCornerDialog extends Dialog {

    private final TextView mTitle;
    private final TextView mContent;
    private final LinearLayout mCustomContainer;
    private final TextView mCancel;
    private final TextView mConfirm;
    /**
     * Starts true, like a plain Dialog; only setCanceledWhenBack changes it, and onKeyDown reads
     * it.
     */
    private boolean mCanceledWhenBack = true;

    public AliCustomCornerDialog(Context context) {
        super(context);
        // Must run before setContentView below, because a window feature can no longer be
        // requested once content is set; it removes the platform title so that the only title is
        // mTitle.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and turned into pixels: at density 3.0 the padding is 60 px, the
        // bottom padding 30 px, the corner radius 36 px and each button 132 px tall.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);
        root.setPadding(pad, pad, pad, pad / 2);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#222222"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#666666"));
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContent.setPadding(0, pad / 2, 0, 0);
        mContent.setVisibility(View.GONE);
        root.addView(mContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCustomContainer = new LinearLayout(context);
        mCustomContainer.setOrientation(LinearLayout.VERTICAL);
        mCustomContainer.setPadding(0, pad / 2, 0, 0);
        root.addView(mCustomContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad / 2, 0, 0);
        mCancel = button(context, "取消", Color.parseColor("#666666"));
        mConfirm = button(context, "确定", Color.parseColor("#FF6000"));
        // Width 0 with weight 1 on both buttons splits the row into two equal halves, whatever
        // their labels.
        buttons.addView(mCancel, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        buttons.addView(mConfirm, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the rounded corners of the white background
            // show, instead of the window's own rectangle behind them.
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            // Most of the screen's width, so that the text and both buttons fit.
            getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // These are the default actions: either button only closes the dialog until a listener set
        // through setOnCancelClickListener or setOnConfirmClickListener replaces this one, and
        // that drops the dismiss.
        mCancel.setOnClickListener(v -> dismiss());
        mConfirm.setOnClickListener(v -> dismiss());
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Overrides Dialog's title so the text goes to mTitle in the dialog's own layout; an empty or
     * null title hides that view rather than leaving a blank line.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(CharSequence content) {
        mContent.setText(content);
        mContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds at most one custom view: any earlier view is removed first, and null just empties the
     * container.
     */
    public void setCustomView(View view) {
        mCustomContainer.removeAllViews();
        if (view != null) {
            mCustomContainer.addView(view);
        }
    }

    public void setOnConfirmText(CharSequence text) {
        mConfirm.setText(text);
    }

    public void setOnCancelText(CharSequence text) {
        mCancel.setText(text);
    }

    public void setCancelTextSize(float sp) {
        mCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        mConfirm.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        mCancel.setOnClickListener(listener);
    }

    /**
     * false: the back key and touches outside don't close the dialog.
     */
    public void setCanceledWhenBack(boolean canceledWhenBack) {
        // The flag, setCancelable and setCanceledOnTouchOutside all get the same value, so passing
        // true restores the default behaviour.
        mCanceledWhenBack = canceledWhenBack;
        setCancelable(canceledWhenBack);
        setCanceledOnTouchOutside(canceledWhenBack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while canceling is off; every other key, and back
        // while canceling is on, goes to Dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !mCanceledWhenBack) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
