/*
 * Shows a toast whose content is inflated from a custom layout, with the given text set in its
 * text view, placed at the bottom of the screen and raised 96 pixels from that edge.
 */
package com.alibaba.wireless.privatedomain.distributev2.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.wireless.seller.R;

public class ToastView {

    private Context context;

    public ToastView(Context context) {
        this.context = context;
    }

    /**
     * 自定义toast样式简单封装
     */
    public void showToast(String text) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.toast_custom_layout, null);
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(text);
        // Each call inflates a new view and builds a new Toast, so nothing is shared between
        // calls.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 96);
        toast.show();
    }

}
