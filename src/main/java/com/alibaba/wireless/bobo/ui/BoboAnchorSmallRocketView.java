/*
 * Inflates the bobo_anchor_coupon_small_rocket layout into this ConstraintLayout and exposes one
 * setter for its reminder text view. Every constructor ends in init, so mBoboRemind is ready once
 * construction finishes.
 */
package com.alibaba.wireless.bobo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;

public class BoboAnchorSmallRocketView extends ConstraintLayout {
    /**
     * Looked up from ServiceManager as a field initializer, which runs after the super constructor
     * and before init.
     */
    protected ImageService imageService = ServiceManager.get(ImageService.class);

    private Context mContext;
    private View mContentView;
    private TextView mBoboRemind;


    public BoboAnchorSmallRocketView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public BoboAnchorSmallRocketView(Context context) {
        this(context, null);
    }

    public BoboAnchorSmallRocketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bobo_anchor_coupon_small_rocket, this, false);
        mBoboRemind = (TextView)mContentView.findViewById(R.id.tv_bobo_remind);
        addView(mContentView);
    }

    /**
     * Does nothing if the layout has no tv_bobo_remind view, since mBoboRemind then stays null.
     */
    public void setBoboRemind(String text) {
        if (mBoboRemind != null) {
            mBoboRemind.setText(text);
        }
    }
}
