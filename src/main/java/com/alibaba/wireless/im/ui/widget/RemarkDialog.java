/*
 * Builds a dialog for editing the remark on a contact nick. The user types text, and confirm
 * validates it and sends it through RequestService.editRemark. A successful reply shows a toast,
 * fires the EditRemarkCallback and closes the dialog. The views are wired in the constructor, so
 * setmTargetNick, setRemark and setCallback should be called before show and before the user
 * confirms.
 */
package com.alibaba.wireless.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.panel.EditRemarkResponse;
import com.alibaba.wireless.im.service.request.RequestService;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.R;

public class RemarkDialog {
    private TextView cancel;
    private Context mContext;
    private Dialog dialog;
    private EditText editText;
    private TextView confirm;
    /**
     * Full nick, split by IMNameUtil into short name and prefix for the edit request; it has to be
     * set before confirm is tapped.
     */
    private String mTargetNick;

    /**
     * Notified only when the server reports success, so a failed save gives the caller no signal.
     */
    EditRemarkCallback callback;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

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
                // Empty text is rejected with a toast and no request is sent; the dialog stays
                // open for another try.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.showToast("请输入备注");
                    return;
                }
                // Length is counted in UTF-16 units: 50 characters pass, 51 are rejected with a
                // toast and the dialog stays open.
                if (editText.getText().toString().length() > 50) {
                    ToastUtil.showToast("备注超过50字，请重新输入");
                    return;
                }
                RequestService.editRemark(IMNameUtil.getShortName(mTargetNick), IMNameUtil.getPrefix(mTargetNick), editText.getText().toString(), new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        EditRemarkResponse remarkResponse = (EditRemarkResponse) netResult.getData();
                        if (remarkResponse != null && remarkResponse.getData() != null && remarkResponse.getData().isSuccess()) {
                            ToastUtil.showToast("修改成功");
                            callback.onSuccess();
                        }
                        // Dismiss runs whether or not the save succeeded, so a failed edit closes
                        // the dialog without a message.
                        dismiss();
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });

            }
        });
    }

    public void setRemark(String remark) {
        editText.setText(remark);
    }

    /**
     * Replaces the confirm listener entirely, so the validation and editRemark request set up in
     * initView no longer run.
     */
    public void setActionBtn(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
        // Waits 500 ms after show so the dialog window is up before focus and the soft keyboard
        // are requested on the edit field.
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();//EditText获得焦点
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 500);


    }

    public void dismiss() {
        dialog.dismiss();
    }

    public EditRemarkCallback getCallback() {
        return callback;
    }

    public void setCallback(EditRemarkCallback callback) {
        this.callback = callback;
    }

    public interface EditRemarkCallback {
        void onSuccess();
    }
}
