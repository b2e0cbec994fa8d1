/*
 * Custom vertical LinearLayout that stacks an icon above a bold white caption, both centred
 * horizontally, and works from XML or from code. init reads the title and icon from the
 * CreateLiveBottomComponent styleable, then builds the two child views and adds them in that
 * order. Without an icon attribute the beauty drawable is used; without a title the text stays
 * null.
 */
package com.alibaba.wireless.anchor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.wireless.seller.R;

public class CreateLiveBottomComponent extends LinearLayout {
    private static final int DEFAULT_ICON_RES = R.drawable.anchor_live_beauty;
    /**
     * Icon size in dp, converted by dip2px and used for both width and height.
     */
    private static final int ICON_WIDTH_HEIGHT = 40;
    /**
     * Caption size; setTextSize(float) treats the value as sp.
     */
    private static final int TITLE_SIZE = 11;

    private String mTitle;
    private int mIconRes;

    public CreateLiveBottomComponent(Context context) {
        this(context, null);
    }

    public CreateLiveBottomComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CreateLiveBottomComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attrs null, as from the one-argument constructor, each lookup falls back to its
        // default: null for the title and DEFAULT_ICON_RES for the icon.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreateLiveBottomComponent);
        mTitle = typedArray.getString(R.styleable.CreateLiveBottomComponent_title);
        mIconRes = typedArray.getResourceId(R.styleable.CreateLiveBottomComponent_icon, DEFAULT_ICON_RES);
        // Both values are copied out before recycle, and the TypedArray must not be read
        // afterwards.
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);


        // The icon is added first, so it sits above the text in the vertical layout.
        addView(buildIconView(context));
        addView(buildTextView(context));


    }

    private ImageView buildIconView(Context context) {
        ImageView imageView = new ImageView(context);
        final LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.width = dip2px(context, ICON_WIDTH_HEIGHT);
        layoutParams.height = dip2px(context, ICON_WIDTH_HEIGHT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
        // FIT_XY stretches the drawable to fill the square box exactly, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(mIconRes);
        return imageView;
    }

    private TextView buildTextView(Context context) {
        TextView textView = new TextView(context);
        final LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TITLE_SIZE);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(mTitle);
        return textView;
    }

    /**
     * Converts by display density and rounds to the nearest pixel by adding 0.5 before truncating:
     * 3 dp at density 1.5 gives 4.5 + 0.5 = 5, where plain truncation would give 4.
     */
    int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
