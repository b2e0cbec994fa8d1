/*
 * Wraps an AlertDialog.Builder in a chain of setters that return this and pass each title, message
 * and button straight to the builder. The outside-touch choice is kept in a field and applied only
 * in show(), which creates the dialog, configures it and shows it.
 */
package com.alibaba.wireless.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's confirm dialog: title, message and up to two buttons, set in a chain and shown.
 */
public class AlibabaAlertDialog {

    private final AlertDialog.Builder mBuilder;
    /**
     * Defaults to true; AlertDialog.Builder has no setting for this, so the value waits here until
     * show().
     */
    private boolean mCanceledOnTouchOutside = true;

    public AlibabaAlertDialog(Context context) {
        mBuilder = new AlertDialog.Builder(context);
    }

    public AlibabaAlertDialog setTitle(int titleId) {
        mBuilder.setTitle(titleId);
        return this;
    }

    public AlibabaAlertDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public AlibabaAlertDialog setMessage(int messageId) {
        mBuilder.setMessage(messageId);
        return this;
    }

    public AlibabaAlertDialog setMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public AlibabaAlertDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        mBuilder.setPositiveButton(textId, listener);
        return this;
    }

    public AlibabaAlertDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setPositiveButton(text, listener);
        return this;
    }

    public AlibabaAlertDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
        return this;
    }

    /** Whether a tap outside the dialog closes it. */
    public AlibabaAlertDialog setOutsideTouchable(boolean touchable) {
        mCanceledOnTouchOutside = touchable;
        return this;
    }

    public AlertDialog show() {
        // Each call creates a new dialog from the same builder, so calling show() twice shows two
        // dialogs with the same content.
        AlertDialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.show();
        return dialog;
    }
}
