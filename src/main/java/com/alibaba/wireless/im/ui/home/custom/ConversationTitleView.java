package com.alibaba.wireless.im.ui.home.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The title bar of the message home. This one shows the page name; an app variant registers its
 * own (ConversationViewFactory.registerTitleView) to add its buttons.
 */
public class ConversationTitleView {

    protected TextView titleText;

    public void onCreate() {
    }

    public void initView(Context context, Fragment fragment, RelativeLayout titleBar) {
        titleText = new TextView(context);
        titleText.setText("消息");
        titleText.setTextSize(18);
        titleText.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(titleText, params);
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
