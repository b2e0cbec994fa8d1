/*
 * Wraps an Android Dialog that asks the user for text and hands the result to an
 * EditDialogCallback. The constructor builds the whole dialog once. It chooses one of two edit
 * fields by isMultiLine, hides the other, and wires the confirm and cancel buttons. Either show
 * method opens the dialog and the soft keyboard. Confirm passes the field's current text to
 * onPositive and cancel calls onNegative; both then dismiss, and both skip the callback when it is
 * null.
 */
package com.alibaba.wireless.privatedomain.distribute.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.wireless.privatedomain.distribute.util.UIUtil;
import com.alibaba.wireless.seller.R;

public class ShareEditDialog {

    private static final String TAG = ShareEditDialog.class.getSimpleName();
    private Activity      activity;
    private EditDialogCallback callback;

    private Dialog dialog;
    private EditText editText;
    private TextView titleTv;
    private View sureBtn;
    private View cancleBtn;

    /**
     * inputType goes straight to EditText.setInputType, so it takes InputType flag values. All
     * views are built here, so show can be called right after construction.
     */
    public ShareEditDialog(Activity activity, String titleStr, String editTextHint, int inputType, boolean isMultiLine, EditDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        initViews(activity, titleStr, editTextHint, inputType, isMultiLine);
    }

    private void initViews(final Activity activity, String titleStr, String editTextHint, int inputType, boolean isMultiLine) {
        dialog = new Dialog(activity, R.style.BaseOpenSoftKeyboardDialog);
        dialog.setContentView(R.layout.widget_share_edit_dialog);
        sureBtn = dialog.findViewById(R.id.confirm);
        cancleBtn = dialog.findViewById(R.id.cancel);
        titleTv = dialog.findViewById(R.id.share_edit_title);
        titleTv.setText(titleStr);
        // The layout holds both fields. Only the chosen one stays visible and is bound to
        // editText, which every later read and write uses.
        if(isMultiLine) {
            editText = dialog.findViewById(R.id.share_edit_text_2);
            dialog.findViewById(R.id.share_edit_text).setVisibility(View.GONE);
        } else {
            editText = dialog.findViewById(R.id.share_edit_text);
            dialog.findViewById(R.id.share_edit_text_2).setVisibility(View.GONE);
        }
        editText.setHint(editTextHint);
        editText.setInputType(inputType);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the callback and before dismiss, so it does not
                // stay open over the activity once the dialog has closed.
                UIUtil.hideInputKeyboard(activity);
                if(callback != null) {
                    callback.onPositive(editText.getText().toString());
                }
                dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback != null) {
                    callback.onNegative();
                }
                dismiss();
            }
        });
    }


    public void show() {
        // Nothing happens when the activity is null or finishing, so no window is shown for an
        // activity that is going away.
        if (dialog != null && activity != null && !activity.isFinishing()) {
            dialog.show();
            UIUtil.showInputKeyboard(activity, editText);
        }
    }
    public void show(String initContent) {
        if (dialog != null && activity != null && !activity.isFinishing()) {
            // The text is set before show, so the field opens already filled. Plain show() keeps
            // whatever text the field held from an earlier use of the same instance.
            editText.setText(initContent);
            dialog.show();
            UIUtil.showInputKeyboard(activity, editText);
        }
    }

    /**
     * This does nothing when the dialog is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Both methods are empty defaults, so a subclass overrides only the ones it needs.
     */
    public static abstract class EditDialogCallback {
        public void onPositive(String editText) {

        }
        public void onNegative() {

        }
    }
}
