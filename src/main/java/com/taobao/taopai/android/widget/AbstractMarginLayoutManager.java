/*
 * Base LayoutManager for DelegateLayout that makes children carry MarginLayoutParams. Default
 * params fill the parent, XML attributes are parsed into margin params, and any other params are
 * wrapped by copying them into a new MarginLayoutParams. Installing a subclass through
 * setLayoutManager therefore converts existing children whose params fail checkLayoutParams.
 */
package com.taobao.taopai.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.alibaba.wireless.depdog.Dog;

public abstract class AbstractMarginLayoutManager extends DelegateLayout.LayoutManager {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ViewGroup.MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(Context context, AttributeSet attributeSet) {
        return new ViewGroup.MarginLayoutParams(context, attributeSet);
    }
}
