package com.alibaba.wireless.live.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.uikit.component.Banner;

/**
 * A banner that can be shown in the promotion style (the component's "promotionStyle" is "1").
 */
public class CategoryBanner extends Banner {

    private boolean mPromotion;

    public CategoryBanner(Context context) {
        super(context);
    }

    public CategoryBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPromotion(boolean promotion) {
        this.mPromotion = promotion;
    }
}
