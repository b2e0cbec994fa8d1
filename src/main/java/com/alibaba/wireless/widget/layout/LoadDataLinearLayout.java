/*
 * Wraps content with a full-size loading panel from divine_common_loading_layout, hidden until
 * showLoadingView is called. Showing the panel calls the inherited hideAllView and makes this
 * layout visible. Hiding it calls showAllView and sets the panel back to GONE.
 */
package com.alibaba.wireless.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.wireless.seller.R;

public class LoadDataLinearLayout extends CommonErrorLinearLayout implements LoadDataView {

    public LoadDataLinearLayout(Context context) {
        // Unlike the other constructors, this one does not inflate or add the loading panel.
        super(context);
    }

    public LoadDataLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadDataLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        view = (LinearLayout) inflate(context, R.layout.divine_common_loading_layout, null);
        view.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, params);
    }

    @Override
    public void showLoadingView() {
        hideAllView();
        setVisibility(VISIBLE);
        view.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        showAllView();
        view.setVisibility(GONE);
    }
}
