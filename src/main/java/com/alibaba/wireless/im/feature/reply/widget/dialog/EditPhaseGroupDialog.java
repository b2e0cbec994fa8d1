/*
 * Shows a dialog to rename or delete one phrase group, given as a PhaseResult. initData must run
 * first: it stores the type and the group, and fills the name field and counter. Confirm and
 * delete both read result.getId(), so result must be set before either is clicked. Renaming calls
 * editPhraseGroup and closes at once. Deleting asks through DeletePhaseGroupDialog, then calls
 * deletePhraseGroup and closes this dialog only on success. Each success posts UpdatePhaseEvent on
 * the default EventBus.
 */
package com.alibaba.wireless.im.feature.reply.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.im.feature.reply.event.UpdatePhaseEvent;
import com.alibaba.wireless.im.feature.reply.model.EditQuickPhaseResponse;
import com.alibaba.wireless.im.feature.reply.model.PhaseResult;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class EditPhaseGroupDialog extends Dialog {

    EditText editText;

    TextView num;

    /**
     * First argument of both the rename and the delete requests; set by initData.
     */
    String type = "";

    /**
     * Kept so the delete confirmation dialog is built on the same context.
     */
    Context mContext;
    /**
     * The group being edited; its id identifies it in both requests.
     */
    PhaseResult result;

    public EditPhaseGroupDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public EditPhaseGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_edit_phase_group);

        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView confirm = (TextView) findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the typed name with the group's id; the name is not checked for length or
                // emptiness here.
                RequestService.editPhraseGroup(type, editText.getText().toString(), result.getId(), new NetDataListener() {
                    @Override
                    public void onProgress(String eventName, int current, int total) {

                    }

                    @Override
                    public void onDataArrive(NetResult data) {
                        if (data.isSuccess() && data.isApiSuccess()) {

                            ToastUtil.showToast("已修改");

                            EventBus.getDefault().post(new UpdatePhaseEvent());
                        } else {
                            // Falls back to the generic message unless the response has a
                            // non-empty first ret entry.
                            EditQuickPhaseResponse response = (EditQuickPhaseResponse) data.getData();
                            if (response == null || response.getRet() == null || response.getRet().length == 0
                                    || TextUtils.isEmpty(response.getRet()[0])) {
                                ToastUtil.showToast("操作失败，请稍后重试");
                            } else {
                                ToastUtil.showToast(response.getRet()[0]);
                            }
                        }
                    }
                });
                // Closes immediately; the reply is handled after the dialog is gone.
                dismiss();
            }
        });

        num = (TextView) findViewById(R.id.name_count);

        editText = (EditText) findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int n = editText.getText().toString().length();
                // Shows the length against 16, e.g. "abcde" gives "5/16"; nothing here stops
                // longer names.
                num.setText(n + "/16");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayout delete = (LinearLayout) findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request waits for this dialog's confirm button.
                final DeletePhaseGroupDialog dialog = new DeletePhaseGroupDialog(mContext, R.style.dialog);

                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes by the id captured in result, not by the name currently typed.
                        RequestService.deletePhraseGroup(type, result.getId(), new NetDataListener() {
                            @Override
                            public void onProgress(String eventName, int current, int total) {

                            }

                            @Override
                            public void onDataArrive(NetResult data) {
                                if (data.isSuccess() && data.isApiSuccess()) {

                                    ToastUtil.showToast("删除成功");

                                    EventBus.getDefault().post(new UpdatePhaseEvent());

                                    // Only a successful delete closes this dialog; on failure it
                                    // stays open with its current name.
                                    dismiss();
                                } else {
                                    EditQuickPhaseResponse response = (EditQuickPhaseResponse) data.getData();
                                    if (response == null || response.getRet() == null || response.getRet().length == 0
                                            || TextUtils.isEmpty(response.getRet()[0])) {
                                        ToastUtil.showToast("操作失败，请稍后重试");
                                    } else {
                                        ToastUtil.showToast(response.getRet()[0]);
                                    }
                                }
                            }
                        });

                        // The confirmation dialog closes right after sending, whatever the result.
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Must run before confirm or delete; result.getGroupName() throws here if result is null.
     */
    public void initData(String type, PhaseResult result) {
        this.type = type;
        this.result = result;
        editText.setText(result.getGroupName());
        // setText above already fires the TextWatcher, which computes the same value; e.g. a
        // 7-character name shows "7/16".
        num.setText(result.getGroupName().length() + "/16");
    }
}
