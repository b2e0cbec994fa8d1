/*
 * Shows a dialog to edit or delete one existing quick phrase, found by a group index and a child
 * index into a list of PhaseResult groups. initData must run before the dialog is used. It stores
 * the list, both indexes and the type, and fills the text field and group label from that entry.
 * Confirm reads the phrase id, code and group id from the same entry and calls editQuickPhrase.
 * Delete first opens a DeletePhaseDialog and calls deleteQuickPhrase only after that dialog is
 * confirmed. Every successful call posts UpdatePhaseEvent on the default EventBus.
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

import java.util.List;

public class EditPhaseDialog extends Dialog {

    EditText editText;

    TextView group;

    TextView num;

    /**
     * Holds the caller's list by reference, so entries are read from whatever it holds at click
     * time.
     */
    private List<PhaseResult> data;

    /**
     * Index of the phrase inside the group's data list; groupPosition is the group's index in
     * data. Both default to 0 until initData sets them.
     */
    int childPosition;
    int groupPosition;

    String type = "";
    /**
     * Kept so the delete confirmation dialog can be built on the same context.
     */
    Context mContext;

    public EditPhaseDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public EditPhaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_edit_phase);

        editText = (EditText) findViewById(R.id.editText);
        group = (TextView) findViewById(R.id.group);
        num = (TextView) findViewById(R.id.name_count);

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
                // Id, code and group id all come from the entry chosen in initData, so only the
                // text changes; the group cannot be moved here.
                String quickPhraseId = data.get(groupPosition).getDataList().get(childPosition).getId();
                String code = data.get(groupPosition).getDataList().get(childPosition).getCode();
                int groupId = data.get(groupPosition).getId();
                RequestService.editQuickPhrase(type, editText.getText().toString(), quickPhraseId, code, groupId, new NetDataListener() {
                    @Override
                    public void onProgress(String eventName, int current, int total) {

                    }

                    @Override
                    public void onDataArrive(NetResult data) {
                        if (data.isSuccess() && data.isApiSuccess()) {

                            ToastUtil.showToast("编辑成功");

                            EventBus.getDefault().post(new UpdatePhaseEvent());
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
                // The edit dialog closes at once, without waiting for the reply.
                dismiss();
            }
        });

        LinearLayout delete = (LinearLayout) findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured as finals when delete is tapped, so the later confirm deletes that
                // entry even if the list changes meanwhile.
                final String quickPhraseId = data.get(groupPosition).getDataList().get(childPosition).getId();
                final int groupId = data.get(groupPosition).getId();

                // Built with the dialog style resource and shown on top of this dialog.
                final DeletePhaseDialog dialog = new DeletePhaseDialog(mContext, R.style.dialog);

                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request is sent only from the confirmation dialog's confirm
                        // button.
                        RequestService.deleteQuickPhrase(type, quickPhraseId, groupId, new NetDataListener() {
                            @Override
                            public void onProgress(String eventName, int current, int total) {

                            }

                            @Override
                            public void onDataArrive(NetResult data) {
                                if (data.isSuccess() && data.isApiSuccess()) {

                                    ToastUtil.showToast("删除成功");

                                    EventBus.getDefault().post(new UpdatePhaseEvent());

                                    // Closes the outer edit dialog only on success; after a
                                    // failure it stays open so the user can retry or edit.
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

                        // The confirmation dialog closes as soon as the request is sent, whatever
                        // the outcome.
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int n = editText.getText().toString().length();
                // Shows the length against 200, e.g. a 12-character phrase gives "12/200"; input
                // is not cut off here.
                num.setText(n + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The indexes must be in range for the list, or List.get throws here and again in the click
     * handlers.
     */
    public void initData(List<PhaseResult> data, int groupPosition, int childPosition, String type) {
        this.data = data;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.type = type;

        // setText fires the TextWatcher, so the counter already shows the loaded phrase's length.
        editText.setText(data.get(groupPosition).getDataList().get(childPosition).getText());
        group.setText(data.get(groupPosition).getGroupName());
    }
}
