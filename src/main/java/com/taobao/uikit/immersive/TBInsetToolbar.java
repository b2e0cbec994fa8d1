/*
 * Extends the appcompat Toolbar so its content clears the height from
 * SystemBarDecorator.getStatusBarHeight. That value is added once to the top padding at
 * construction when requirePaddingTop is true or unset, and once to any positive minimum height.
 * setRequirePaddingTop removes or restores the padding part later. onMeasure adds it to a fixed
 * layout height.
 */
package com.taobao.uikit.immersive;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.alibaba.wireless.seller.R;
import com.taobao.tao.util.SystemBarDecorator;

public class TBInsetToolbar extends Toolbar {
    /**
     * Mirrors whether the top padding currently holds the offset; setRequirePaddingTop relies on
     * it to know whether to add or subtract.
     */
    private boolean mRequirePaddingTop = true;

    public TBInsetToolbar(Context context) {
        this(context, null);
    }

    public TBInsetToolbar(Context context, AttributeSet attrs) {
        // Falls back to the theme's toolbarStyle so inflated toolbars keep their standard styling.
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public TBInsetToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.TBInsetToolbar, 0, 0);
        try {
            mRequirePaddingTop = a.getBoolean(R.styleable.TBInsetToolbar_requirePaddingTop, true);
        } finally {
            a.recycle();
        }
        if (mRequirePaddingTop) {
            setPaddingTop();
        }

        // Reads the minimum height the styling set, for example 56 px. With a 24 px offset it
        // becomes 80 px, so the padded content is not squeezed; a zero minimum is left alone.
        int mh = ViewCompat.getMinimumHeight(this);
        if (mh > 0){
            setMinimumHeight(mh + SystemBarDecorator.getStatusBarHeight(getContext()));
        }
    }


    protected void setPaddingTop() {
        setPadding(getPaddingLeft(), getPaddingTop() + SystemBarDecorator.getStatusBarHeight(getContext()), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            int height = 0;
            // Only an explicit positive height gets the offset and an EXACTLY spec; negative
            // sentinel values keep the incoming spec.
            if (params.height > 0) {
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
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setRequirePaddingTop(boolean requirePaddingTop) {

        // Acts only when the value changes; the minimum height set in the constructor is not
        // adjusted here.
        if (mRequirePaddingTop != requirePaddingTop) {
            if (mRequirePaddingTop) {
                setPadding(getPaddingLeft(), getPaddingTop() - SystemBarDecorator.getStatusBarHeight(getContext()), getPaddingRight(), getPaddingBottom());
            } else {
                setPaddingTop();
            }
        }

        mRequirePaddingTop = requirePaddingTop;
    }
}
