package com.alibaba.wireless.widget.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.widget.loadinglayout.ILoadingLayout;

/**
 * The app's loading view (the layout LoadingViewCreator makes), shown as soon as it is built.
 */
public class AlibabaLoadingView extends FrameLayout {

    public AlibabaLoadingView(Context context) {
        super(context);
        ILoadingLayout loading = LoadingViewCreator.createView(context);
        if (loading instanceof View) {
            addView((View) loading, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        loading.show();
    }
}
