/*
 * Builds the dialog's content in code when it is created: a text of agreement links, an agree
 * button and a cancel button in a padded white column. The carrierProtocol flag given at
 * construction picks which CommonUtil title and agreement items make up the text. The name and url
 * passed in are used only in the carrier case. The agree button hands the click to the listener
 * set beforehand, or just closes the dialog when none is set.
 */
package com.alibaba.wireless.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.utils.CommonUtil;

/**
 * Asks the user to accept the seller agreements (and, when given, the carrier's agreement) before a
 * login action goes on. Cancel only closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    private final String protocolName;
    private final String protocolUrl;
    private final boolean carrierProtocol;
    private View.OnClickListener onConfirmClickListener;

    public ConfirmDialog(Context context, int themeResId) {
        // The short form passes no name or url and turns the carrier text off.
        this(context, themeResId, null, null, false);
    }

    public ConfirmDialog(Context context, int themeResId, String protocolName, String protocolUrl, boolean carrierProtocol) {
        super(context, themeResId);
        this.protocolName = protocolName;
        this.protocolUrl = protocolUrl;
        this.carrierProtocol = carrierProtocol;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        onConfirmClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // Turns 16 dp into pixels: at density 2.0 the padding is 32 px.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setTextColor(0xFF222222);
        if (carrierProtocol) {
            message.setText(CommonUtil.getSpan(CommonUtil.getOneKeyLoginTitle(protocolName),
                    CommonUtil.getSellerOneKeyLoginProtocolItems(protocolName, protocolUrl), "#222222"));
        } else {
            message.setText(CommonUtil.getSpan(CommonUtil.getTitleNew(), CommonUtil.getSellerProtocolItems(), "#222222"));
        }
        // LinkMovementMethod lets taps on the link spans in the text reach their click handlers.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(message);
        Button confirm = new Button(getContext());
        confirm.setText("同意并继续");
        confirm.setOnClickListener(v -> {
            // When a listener is set the dialog is not dismissed here, so closing it is left to
            // the listener.
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v);
            } else {
                dismiss();
            }
        });
        root.addView(confirm);
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
    }
}
