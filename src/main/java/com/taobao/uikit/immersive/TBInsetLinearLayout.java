/*
 * Lays out children in a LinearLayout and can reserve room at the top for the height from
 * SystemBarDecorator.getStatusBarHeight. The value is added to the top padding once at
 * construction when requirePaddingTop is true, which is also the default. setRequirePaddingTop
 * keeps the padding and the flag in step, and onMeasure enlarges an explicit height by the same
 * amount.
 */
package com.taobao.uikit.immersive;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.wireless.seller.R;
import com.taobao.tao.util.SystemBarDecorator;

public class TBInsetLinearLayout extends LinearLayout {
    /**
     * Records whether the offset is currently part of the top padding; the padding arithmetic in
     * setRequirePaddingTop depends on it.
     */
    private boolean mRequirePaddingTop = true;

    public TBInsetLinearLayout(Context context) {
        this(context, null);
    }

    public TBInsetLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TBInsetLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.TBInsetLinearLayout,0,0);
        try {
            mRequirePaddingTop = a.getBoolean(R.styleable.TBInsetLinearLayout_requirePaddingTop,true);
        } finally {
            a.recycle();
        }
        // Adds to whatever top padding the inflated attributes already set rather than replacing
        // it.
        if (mRequirePaddingTop) {
            setPaddingTop();
        }
    }

    
    protected void setPaddingTop(){
        setPadding(getPaddingLeft(), getPaddingTop() + SystemBarDecorator.getStatusBarHeight(getContext()),getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null){
            int height = 0;
            // A wrap_content or match_parent height is negative, so measuring falls through to the
            // parent's spec. A 56 px height with a 24 px offset becomes an EXACTLY spec of 80 px,
            // so the children keep their 56 px below the padding.
            if (params.height > 0){
                height = params.height;
            }
            if (height > 0) {
                height += SystemBarDecorator.getStatusBarHeight(getContext());
            }
            setFitsSystemWindows(true);
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setRequirePaddingTop(boolean requirePaddingTop) {
        // Subtracts when turning off and adds when turning on, only on a real change of state.
        if(mRequirePaddingTop != requirePaddingTop) {
            if(mRequirePaddingTop) {
                setPadding(getPaddingLeft(), getPaddingTop() - SystemBarDecorator.getStatusBarHeight(getContext()),getPaddingRight(), getPaddingBottom());
            } else {
                setPaddingTop();
            }
        }

        mRequirePaddingTop = requirePaddingTop;
    }
}
