/*
 * Wraps an Android Dialog, built from a fixed layout, into a prompt with a title, content, a
 * confirm button and a cancel button. The constructor inflates the layout, looks up its views and
 * wires cancel to dismiss, so every setter can be called right after construction. Callers set
 * texts and listeners, then call show; dismiss closes it.
 */
package com.alibaba.wireless.cbumessage.ability.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

/**
 * 确认、取消弹窗
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView cancleBtn;
    private TextView sureBtn;
    private TextView titleView;
    private TextView actionBtn;
    private TextView cancelBtn;


    public AlertDialog(Context mContext){
        this.context = mContext;
        initViews();
        initDataAndListeners();
    }

    public void setTitle(String title){
        titleView.setText(title);
    }
    public void setContent(String content){
        // The content view is looked up again on each call instead of being kept in a field.
        TextView contentView = (TextView) this.dialog.findViewById(R.id.tv_content);
        contentView.setText(content);
    }
    public void setActionText(String text){
        actionBtn.setText(text);
    }
    public void setCancelText(String text){
        cancelBtn.setText(text);
    }


    /**
     * Must run before initDataAndListeners, because that method and every setter use the views
     * found here; taps outside the dialog do not close it.
     */
    private void initViews() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.file_send_layout);
        titleView = (TextView)dialog.findViewById(R.id.tv_title);
        dialog.setCanceledOnTouchOutside(false);
        actionBtn = (TextView)dialog.findViewById(R.id.bt_action);
        cancelBtn = (TextView)dialog.findViewById(R.id.bt_cancel);
    }

    public void initDataAndListeners(){
        dialog.setCanceledOnTouchOutside(false);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void setActionBtn(View.OnClickListener clickListener) {
        actionBtn.setOnClickListener(clickListener);
    }
    /**
     * Replaces the default listener that dismisses the dialog, so a new listener must dismiss it
     * itself if the dialog should close.
     */
    public void setCancelBtn(View.OnClickListener clickListener){
        cancelBtn.setOnClickListener(clickListener);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }


}
