/*
 * A dialog pinned to the bottom of the screen that offers two switches, each of which enables a
 * fixed group of system-message categories. Creating the view records the current time under
 * "lastShowTime". Confirm subscribes each category id in the selected groups, turns on its
 * notifications, stores "openNotification" as true and dismisses. Close stores false and
 * dismisses. firstSelected and secondSelected are shared between the two switch listeners, which
 * change them, and the confirm listener, which reads them.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;

public class SysGuideFragment extends DialogFragment {

    /**
     * The first group starts selected and the second does not; nothing here sets the switch images
     * at start, so the layout's initial images have to show this.
     */
    private boolean firstSelected = true;
    private boolean secondSelected = false;

    private ImageView button1;
    private ImageView button2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is configured in onStart, once the dialog's window exists: full width,
        // content height, anchored to the bottom.
        WindowManager.LayoutParams layoutParams = this.getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.gravity = Gravity.BOTTOM;

        this.getDialog().getWindow().setAttributes(layoutParams);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sys_guide, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        // The time is written when the view is created, before the user confirms or closes.
        SharePreferenceHelper.putValueWithKey(AppUtil.getApplication(), "lastShowTime", System.currentTimeMillis());

        TextView confirmButton = rootView.findViewById(R.id.confirm);
        Context context = getContext();
        // When getContext returns null the application context is used; finalContext is the
        // effectively-final copy that the lambdas below capture.
        if (context == null) {
            context = AppUtil.getApplication();
        }
        Context finalContext = context;
        confirmButton.setOnClickListener(l -> {
            // Each id in the group is both subscribed and set to notify; a switch left off skips
            // its ids entirely and does not turn them off.
            if (firstSelected) {
                SystemMessageService.getInstance().setCategorySubscribed(14, true);
                SystemMessageService.getInstance().setCategorySubscribed(15, true);
                SystemMessageService.getInstance().setCategorySubscribed(16, true);
                SystemMessageService.getInstance().setCategorySubscribed(17, true);
                SystemMessageService.getInstance().setCategorySubscribed(100, true);
                SystemMessageService.getInstance().setCategorySubscribed(101, true);
                SystemMessageService.getInstance().setCategoryNotify(14, true);
                SystemMessageService.getInstance().setCategoryNotify(15, true);
                SystemMessageService.getInstance().setCategoryNotify(16, true);
                SystemMessageService.getInstance().setCategoryNotify(17, true);
                SystemMessageService.getInstance().setCategoryNotify(100, true);
                SystemMessageService.getInstance().setCategoryNotify(101, true);
            }

            if (secondSelected) {
                SystemMessageService.getInstance().setCategorySubscribed(19, true);
                SystemMessageService.getInstance().setCategorySubscribed(20, true);
                SystemMessageService.getInstance().setCategorySubscribed(22, true);
                SystemMessageService.getInstance().setCategorySubscribed(23, true);
                SystemMessageService.getInstance().setCategorySubscribed(24, true);
                SystemMessageService.getInstance().setCategoryNotify(19, true);
                SystemMessageService.getInstance().setCategoryNotify(20, true);
                SystemMessageService.getInstance().setCategoryNotify(22, true);
                SystemMessageService.getInstance().setCategoryNotify(23, true);
                SystemMessageService.getInstance().setCategoryNotify(24, true);
            }

            // Stored as true even when both switches are off and no category was changed.
            SharePreferenceHelper.putValueWithKey(finalContext, "openNotification", true);

            SysGuideFragment.this.dismiss();
        });

        ImageView closeButton = rootView.findViewById(R.id.close);
        closeButton.setOnClickListener(l -> {
            SharePreferenceHelper.putValueWithKey(finalContext, "openNotification", false);
            SysGuideFragment.this.dismiss();
        });

        button1 = rootView.findViewById(R.id.button1);
        button2 = rootView.findViewById(R.id.button2);

        // Each switch inverts its own flag and shows the open or close drawable that matches the
        // new value.
        button1.setOnClickListener(l -> {
            if (firstSelected) {
                firstSelected = false;
                button1.setImageDrawable(finalContext.getDrawable(R.drawable.im_switch_button_close));
            } else {
                firstSelected = true;
                button1.setImageDrawable(finalContext.getDrawable(R.drawable.im_switch_button_open));
            }
        });
        button2.setOnClickListener(l -> {
            if (secondSelected) {
                secondSelected = false;
                button2.setImageDrawable(finalContext.getDrawable(R.drawable.im_switch_button_close));
            } else {
                secondSelected = true;
                button2.setImageDrawable(finalContext.getDrawable(R.drawable.im_switch_button_open));
            }
        });
    }
}
