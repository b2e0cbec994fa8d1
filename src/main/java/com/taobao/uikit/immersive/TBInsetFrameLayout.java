/*
 * Lays out children in a FrameLayout whose top padding can include the value returned by
 * SystemBarDecorator.getStatusBarHeight. The constructor reads the requirePaddingTop attribute and
 * adds that offset once, setRequirePaddingTop later removes or re-adds the same amount, and
 * onMeasure grows a fixed layout height by it.
 */
package com.taobao.uikit.immersive;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.seller.R;
import com.taobao.tao.util.SystemBarDecorator;

public class TBInsetFrameLayout extends FrameLayout {
    /**
     * Must match whether the offset is really in the top padding, because setRequirePaddingTop
     * adds or subtracts based on this flag alone.
     */
    private boolean mRequirePaddingTop = true;


    public TBInsetFrameLayout(Context context) {
        this(context, null);
    }

    public TBInsetFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TBInsetFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs,R.styleable.TBInsetFrameLayout,0,0);
        try {
            mRequirePaddingTop = a.getBoolean(R.styleable.TBInsetFrameLayout_requirePaddingTop,true);
        } finally {
            a.recycle();
        }
        // The offset stacks on the XML padding, so 8 px of top padding with a 24 px offset becomes
        // 32 px.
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
            // Only a fixed pixel height is changed; MATCH_PARENT and WRAP_CONTENT are negative
            // constants and keep the incoming spec. For example, 48 px plus a 24 px offset gives
            // an EXACTLY spec of 72 px.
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
        // Does nothing when the value is unchanged, so repeated calls never stack the offset
        // twice.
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
