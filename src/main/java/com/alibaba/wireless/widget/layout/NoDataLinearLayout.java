/*
 * Wraps content with a full-size no-data panel from divine_common_no_data_layout, hidden until
 * showNodataView is called. Both the retry button and the try-all view send their clicks to this
 * layout's own onClick. setOnNoDataRetryBtnClick hands the caller's listener to the inherited
 * setOnBtnClickListener.
 */
package com.alibaba.wireless.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

public class NoDataLinearLayout extends CommonErrorLinearLayout implements NoDataView {

    public NoDataLinearLayout(Context context) {
        // Does not inflate or add the no-data panel.
        super(context);
    }

    public NoDataLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        view = (LinearLayout) inflate(context, R.layout.divine_common_no_data_layout, null);
        view.setVisibility(View.GONE);
        // Opaque light grey in ARGB, so the content behind the panel does not show through.
        view.setBackgroundColor(0xfff5f5f5);
        view.findViewById(R.id.v5_try_btn_nodata).setOnClickListener(this);
        view.findViewById(R.id.v5_no_data_try_all).setOnClickListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, params);
    }

    @Override
    public void showNodataView() {
        hideAllView();
        setVisibility(VISIBLE);
        view.setVisibility(VISIBLE);
    }

    @Override
    public void hideNodataView() {
        showAllView();
        view.setVisibility(GONE);
    }

    @Override
    public void setNoDataRetryBtnTitle(final String txt) {
        // The title change is posted through Handler_ instead of being applied at once. The button
        // is looked up by id only when the posted task runs, searching this layout's tree, which
        // includes the inflated panel.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Button btn = (Button) findViewById(R.id.v5_try_btn_nodata);
                btn.setText(txt);
            }
        });
    }

    @Override
    public void setOnNoDataRetryBtnClick(OnClickListener listener) {
        setOnBtnClickListener(listener);
    }
}
