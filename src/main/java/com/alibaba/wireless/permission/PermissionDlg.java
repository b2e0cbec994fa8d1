/*
 * Builds and shows the permission explanation dialog for a DialogConfig on a given Activity. With
 * a layout resource it inflates that view, fills the two description texts and wires that view's
 * own confirm and cancel buttons; with -1 it uses a plain AlertDialog message and builder buttons.
 * Confirming asks the system for the config's permissions with PERMISSION_REQUEST, so the answer
 * arrives in the activity's onRequestPermissionsResult. Cancelling reports through the
 * PermissionDialogCallback and may finish the activity. The dialog is held in a field so the
 * listeners can dismiss it, and that same instance is returned.
 */
package com.alibaba.wireless.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.alibaba.wireless.seller.R;

public class PermissionDlg {
    private PermissionDialogCallback callback;
    private AlertDialog alertDialog; // 权限说明框

    /**
     * Stores the callback first because the cancel listeners read the field when clicked, not when
     * they are created.
     */
    public Dialog requestCustomPermission(final Activity activity, final DialogConfig dialogConfig , PermissionDialogCallback permissionDialogCallback) {
        this.callback = permissionDialogCallback;
        return requestCustomPermission(activity, dialogConfig);
    }

    public Dialog requestCustomPermission(final Activity activity, final DialogConfig dialogConfig) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.permission_dialog);
        // Back presses and outside touches do not close it, so the dialog ends through its
        // buttons.
        builder.setCancelable(false);

        View view = null;
        if (dialogConfig.getCustomView() != -1) {
            view = View.inflate(activity,dialogConfig.getCustomView(), null);
            builder.setView(view);
            ((TextView) view.findViewById(R.id.per_text)).setText(dialogConfig.getDesc());
            ((TextView) view.findViewById(R.id.per_text2)).setText(dialogConfig.getDesc2());

            TextView cancelBtn = view.findViewById(R.id.negtive_btn);
            if (dialogConfig.isCancelAble()) {
                cancelBtn.setVisibility(View.VISIBLE);
                cancelBtn.setText("再想想");
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.cancel(dialogConfig.getPermissions());
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        alertDialog = null;
                        // Only a PermissionAskActivity is finished here; any other host activity
                        // stays open after cancel.
                        if (activity instanceof PermissionAskActivity) {
                            activity.finish();
                        }
                    }
                });
            } else {
                cancelBtn.setVisibility(View.GONE);
            }
        } else {
            builder.setMessage(dialogConfig.getExplain());
            builder.setPositiveButton("去允许 >", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(activity, dialogConfig.getPermissions(),
                            PermissionHelper.PERMISSION_REQUEST);
                    dialog.dismiss();
                }
            });

            if (dialogConfig.isCancelAble()) {
                builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancel(dialogConfig.getPermissions());
                        dialog.dismiss();
                        // Unlike the custom-view cancel, this path finishes whatever activity
                        // hosts the dialog.
                        activity.finish();
                    }
                });
            }
        }

        alertDialog = builder.create();
        if (view != null) {
            // Wired after create() so the listener can dismiss the alertDialog field that now
            // holds the built dialog.
            View okBtn = view.findViewById(R.id.positive_btn);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCompat.requestPermissions(activity, dialogConfig.getPermissions(),
                            PermissionHelper.PERMISSION_REQUEST);
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    alertDialog = null;
                }
            });
        }
        // On a finishing activity the dialog is not shown, but it is still returned.
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
        // Color is applied after show(); the null check covers a dialog that returns no positive
        // button.
        if (dialogConfig.getButtonColor() != -1) {
            Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                button.setTextColor(dialogConfig.getButtonColor());
            }
        }
        return alertDialog;
    }

}
