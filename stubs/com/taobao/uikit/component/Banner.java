// Stand-in for the UI kit's banner: a LoopViewPager showing the banner pages.
package com.taobao.uikit.component;

import android.content.Context;
import android.util.AttributeSet;

public class Banner extends LoopViewPager {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
