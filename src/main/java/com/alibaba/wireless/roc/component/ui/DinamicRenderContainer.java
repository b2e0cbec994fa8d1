/*
 * A FrameLayout subclass whose three constructors pass the context, XML attributes and default
 * style attribute unchanged to the parent, so it can be built in code or inflated from layout XML.
 */
package com.alibaba.wireless.roc.component.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DinamicRenderContainer extends FrameLayout {
    public DinamicRenderContainer(Context context) {
        super(context);
    }

    public DinamicRenderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DinamicRenderContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void render(String protocol) {

    }

}
