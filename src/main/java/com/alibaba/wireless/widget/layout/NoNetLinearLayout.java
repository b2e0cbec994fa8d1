/*
 * Wraps content with a full-size no-network panel from divine_common_no_net_layout, hidden until
 * showNoNetView is called. The panel's three clickable views all report to this layout. onClick
 * opens the system settings screen for the settings button and passes the two retry views on to
 * the inherited onClick. setOnNoNetRetryBtnClick hands its listener to the inherited
 * setOnBtnClickListener.
 */
package com.alibaba.wireless.widget.layout;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

public class NoNetLinearLayout extends CommonErrorLinearLayout implements NoNetView {

    public NoNetLinearLayout(Context context) {
        // Does not inflate or add the no-network panel.
        super(context);
    }

    public NoNetLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoNetLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        view = (LinearLayout) inflate(context, R.layout.divine_common_no_net_layout, null);
        view.setVisibility(View.GONE);
        view.setBackgroundColor(0xfff5f5f5);
        view.findViewById(R.id.v5_try_btn_nonet).setOnClickListener(this);
        view.findViewById(R.id.v5_no_net_try_all).setOnClickListener(this);
        view.findViewById(R.id.v5_no_net_set_button).setOnClickListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, params);
    }

    @Override
    public void showNoNetView() {
        hideAllView();
        setVisibility(VISIBLE);
        view.setVisibility(VISIBLE);
    }

    @Override
    public void hideNoNetView() {
        showAllView();
        view.setVisibility(GONE);
    }

    @Override
    public void setOnNoNetRetryBtnClick(OnClickListener listener) {
        setOnBtnClickListener(listener);
    }

    @Override
    public void setNoNetRetryBtnTitle(final String txt) {
        // Unlike the no-data variant, the title goes to the v5_no_net_try_txt text view and not to
        // the retry button itself. That view is looked up only when the posted task runs.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                TextView tv = (TextView) findViewById(R.id.v5_no_net_try_txt);
                tv.setText(txt);
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Clicks on the settings button stop here and never reach super.onClick.
        if (id == R.id.v5_no_net_set_button) {
            // ACTION_SETTINGS opens the device's main settings screen.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            getContext().startActivity(intent);
        } else {
            super.onClick(v);
        }
    }
}
