/*
 * Shows a two-button confirm dialog; the setters store its title, button texts and click actions,
 * and onCreate puts them on the layout's views. Texts must be set before the first show, because
 * onCreate reads them only once. A null action leaves its button doing nothing. Neither button
 * closes the dialog by itself, so an action that should close it has to call dismiss.
 */
package com.alibaba.wireless.privatedomain.publish.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm dialog of the publish pages: a title and two buttons, each running the action given
 * with its text.
 */
public class PrivateDomainExitDialog extends Dialog {
    private String title;
    private String cancelText;
    private String confirmText;
    private Function0<Unit> onCancel;
    private Function0<Unit> onConfirm;

    public PrivateDomainExitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * An overload taking String, not Dialog's CharSequence setTitle, so it only stores text for
     * the layout's title view.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelBTN(String text, Function0<Unit> action) {
        this.cancelText = text;
        this.onCancel = action;
    }

    public void setConfirmBTN(String text, Function0<Unit> action) {
        this.confirmText = text;
        this.onConfirm = action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_domain_exit_dialog);
        ((TextView) findViewById(R.id.exit_dialog_title)).setText(title);
        TextView cancel = findViewById(R.id.exit_dialog_cancel);
        cancel.setText(cancelText);
        // The action field is read at tap time, so an action set after onCreate still runs, while
        // a text set then would not show.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }
        });
        TextView confirm = findViewById(R.id.exit_dialog_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
            }
        });
    }
}
