package com.alibaba.triver.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;

public class TriverTabItem extends View {
    /**
     * This is the tab's title
     */
    CharSequence mText;
    /**
     * This is the tab's icon which *may* be null
     */
    Drawable mIcon;
    /**
     * This is the tab's custom layout
     */
    int mCustomLayout;

    public TriverTabItem(Context context) {
        // Passes null attributes so code-created items share the XML constructor path.
        this(context, null);
    }

    public TriverTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static {
        // Runs once, when the class is first loaded, before any tab item is constructed.
        Dog.watch(74, "com.taobao.android:triver");
    }
}
