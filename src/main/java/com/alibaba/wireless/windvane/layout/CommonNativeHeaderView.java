package com.alibaba.wireless.windvane.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

/**
 * The native title bar of the web screens: the app's title bar with a close button beside the back
 * button (hidden until a single-container screen shows it).
 */
public class CommonNativeHeaderView extends AlibabaTitleBarView {

    private final ImageView mClusterClose;

    public CommonNativeHeaderView(Context context) {
        super(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mClusterClose = new ImageView(context);
        mClusterClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClusterClose.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mClusterClose.setContentDescription("关闭");
        mClusterClose.setVisibility(GONE);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_VERTICAL);
        params.leftMargin = size;
        addView(mClusterClose, params);
    }

    public View getClusterClose() {
        return mClusterClose;
    }
}
