/*
 * A themed progress-style Dialog with an optional message. The static show factory sets the
 * widget_loading_dialog_layout content, fills or hides the message, and shows the dialog only
 * while the Activity is not finishing. dismiss is overridden to act only for an Activity context.
 */
package com.alibaba.wireless.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class LoadingDialog extends Dialog {
    /**
     * Kept so dismiss can check whether the dialog belongs to an Activity.
     */
    private Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Relies on a content view containing R.id.message, as show sets. A null or empty message
     * leaves the current text and visibility as they are rather than hiding the view.
     */
    public void setMessage(CharSequence message) {
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    /**
     * show dialog
     */
    public static LoadingDialog show(Activity context, String message, boolean cancelable) {
        // The content view must be set before the findViewById calls below, which search it.
        LoadingDialog dialog = new LoadingDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.widget_loading_dialog_layout);
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setText(message);
        }

        dialog.setCancelable(cancelable);

        if (!context.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    @Override
    public void dismiss() {
        // With a non-Activity context this never dismisses. A finishing Activity's dialog is still
        // closed, so its window is not leaked; exceptions are printed, not thrown.
        if (context != null && context instanceof Activity) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
