/*
 * Same dark refresh header with a different idle text, set before the parent inflates its views.
 */
package com.alibaba.wireless.video.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;

public class CollectionHeaderView extends DarkHeaderView {

    public CollectionHeaderView(Context context) {
        super(context);
    }

    public CollectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews(Context context) {
        // Assigned before super.initViews runs, and after DarkHeaderView's field initializer, so
        // this text shows at start and after every reset.
        headerText = "加载更多";
        super.initViews(context);
    }
}
