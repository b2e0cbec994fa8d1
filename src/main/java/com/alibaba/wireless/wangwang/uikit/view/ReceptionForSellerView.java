package com.alibaba.wireless.wangwang.uikit.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The reception card of a seller in the IM pages: one line of text.
 */
public class ReceptionForSellerView extends FrameLayout {

    protected final TextView textView;

    public ReceptionForSellerView(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
