/*
 * Shows a confirm/cancel dialog with a checkbox and reports the checkbox state to a DialogCallback
 * from either button. Tapping the showonce_tv view toggles the same checkbox. Each button calls
 * the callback, when one is set, and then dismiss, which closes the dialog and hides the keyboard.
 */
package com.alibaba.wireless.privatedomain.distribute.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.wireless.privatedomain.distribute.util.UIUtil;
import com.alibaba.wireless.seller.R;

public class ShareToTimeLineDialog {

    private static final String TAG = ShareToTimeLineDialog.class.getSimpleName();
    private Activity      activity;
    private DialogCallback callback;

    private Dialog dialog;
    private View sureBtn;
    private View cancleBtn;
    private CheckBox checkBox;

    public ShareToTimeLineDialog(Activity activity, DialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        initViews(activity);
    }

    private void initViews(final Activity activity) {
        dialog = new Dialog(activity, R.style.BaseDialog);
        dialog.setContentView(R.layout.widget_share_totimeline_dialog);
        sureBtn = dialog.findViewById(R.id.confirm);
        cancleBtn = dialog.findViewById(R.id.cancel);
        checkBox = dialog.findViewById(R.id.checkbox);
        // This text view flips the checkbox, so tapping the label changes the same state that both
        // buttons read later.
        dialog.findViewById(R.id.showonce_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked state is read at click time. Cancel passes it as well, so the caller
                // learns the choice even when the user declines.
                if(callback != null) {
                    callback.onPositive(checkBox.isChecked());
                }
                dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback != null) {
                    callback.onNegative(checkBox.isChecked());
                }
                dismiss();
            }
        });
    }


    public void show() {
        // Unlike ShareEditDialog, show opens no keyboard here. It is skipped when the activity is
        // null or finishing.
        if (dialog != null && activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * This dialog hides the keyboard on dismiss. Both steps also run when the activity is
     * finishing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity != null) {
            UIUtil.hideInputKeyboard(activity);
        }
    }


    /**
     * Both hooks are empty by default, so a subclass overrides only what it needs.
     */
    public static abstract class DialogCallback {
        public void onPositive(boolean checked) {

        }
        public void onNegative(boolean checked) {

        }
    }

}
