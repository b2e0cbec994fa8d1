package com.alibaba.wireless.im.feature.reply.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

/**
 * Asks whether to delete the phrase group; confirm runs the listener the caller set, cancel closes.
 */
public class DeletePhaseGroupDialog extends Dialog {

    private View.OnClickListener onConfirmClickListener;

    public DeletePhaseGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_delete_phase);
        ((TextView) findViewById(R.id.delete_title)).setText("确定删除吗？");
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        this.onConfirmClickListener = listener;
    }
}
