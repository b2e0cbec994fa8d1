/*
 * Shows a modal dialog for editing a customer's remark. The constructor builds the views and wires
 * confirm to check the text (non-empty, at most 50 characters) and send it through
 * RequestService.editRemark, with the target nick split into short name and prefix. A reply whose
 * EditRemarkData reports success shows a toast and calls the callback, and the dialog closes after
 * every reply. setmTargetNick and setCallback need to be called before confirm is pressed, because
 * both are read only inside the click handler.
 */
package com.alibaba.wireless.im.feature.panel.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.wireless.im.feature.panel.service.EditRemarkResponse;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

public class RemarkDialog {

    /**
     * Invoked only after the server reports the edit succeeded; ServicePanelView uses it to
     * refetch and rebind the panel.
     */
    public interface EditRemarkCallback {
        void onSuccess();
    }

    private Dialog dialog;
    private EditText editText;
    private TextView cancel;
    private TextView confirm;
    private Context mContext;
    EditRemarkCallback callback;
    private String mTargetNick;

    public String getmTargetNick() {
        return mTargetNick;
    }

    public void setmTargetNick(String mTargetNick) {
        this.mTargetNick = mTargetNick;
    }

    public RemarkDialog(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        // Views are built once per instance, and ServicePanelView creates a new dialog for each
        // tap on its edit icon.
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.remark_dialog_layout);
        cancel = dialog.findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        editText = dialog.findViewById(R.id.edit);
        confirm = dialog.findViewById(R.id.bt_action);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs first; the limit counts Java chars, so a 51-character
                // remark gets the over-limit toast and no request is sent.
                if(TextUtils.isEmpty(editText.getText().toString())){
                    ToastUtil.showToast("请输入备注");
                } else if(editText.getText().toString().length() > 50){
                    ToastUtil.showToast("备注超过50字，请重新输入");
                } else {
                    // The nick is split into login name and prefix, the same way the panel's own
                    // requests split it.
                    RequestService.editRemark(IMNameUtil.getShortName(mTargetNick), IMNameUtil.getPrefix(mTargetNick), editText.getText().toString(), new NetDataListener() {
                        @Override
                        public void onDataArrive(NetResult netResult) {
                            // Success needs a non-null reply whose body is an EditRemarkResponse
                            // with data whose isSuccess() is true; anything else skips the toast
                            // and the callback.
                            if(netResult != null && netResult.getData() instanceof EditRemarkResponse
                                    && ((EditRemarkResponse)netResult.getData()).getData() != null
                                    && ((EditRemarkResponse)netResult.getData()).getData().isSuccess()){
                                ToastUtil.showToast("修改成功");
                                callback.onSuccess();
                            }
                            // Closes on failure too, with no error toast, so a failed edit just
                            // closes the dialog.
                            dismiss();
                        }

                        @Override
                        public void onProgress(String s, int i, int i1) {

                        }
                    });
                }
            }
        });
    }

    public void setRemark(String remark){
        editText.setText(remark);
    }

    public EditRemarkCallback getCallback() {
        return callback;
    }

    public void setCallback(EditRemarkCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the listener set in initView, so the length checks and the edit request no longer
     * run unless the new listener does them.
     */
    public void setActionBtn(View.OnClickListener listener){
        confirm.setOnClickListener(listener);
    }

    public void show(){
        dialog.show();
        // After a 500 ms delay, focuses the input and asks for the soft keyboard, so the keyboard
        // request comes after the dialog has been shown.
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
