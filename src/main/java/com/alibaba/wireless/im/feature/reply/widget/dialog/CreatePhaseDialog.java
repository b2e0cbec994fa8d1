/*
 * Shows a dialog where the user types a new quick phrase, picks a group from a SelectLayout list,
 * and creates the phrase through RequestService.createQuickPhrase. Call initData after
 * construction to supply the group list and the type string. Until then, confirming only toasts
 * that the group list is empty. Tapping a group stores its index in position, and confirm uses
 * that index to look up the group id in data. On success a UpdatePhaseEvent is posted on the
 * default EventBus; on failure the server's first ret message is toasted, or a generic one if
 * there is none.
 */
package com.alibaba.wireless.im.feature.reply.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.wireless.im.feature.reply.event.UpdatePhaseEvent;
import com.alibaba.wireless.im.feature.reply.model.EditQuickPhaseResponse;
import com.alibaba.wireless.im.feature.reply.model.PhaseResult;
import com.alibaba.wireless.im.feature.reply.widget.SelectLayout;
import com.alibaba.wireless.im.feature.reply.widget.adapter.GroupSelectAdapter;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CreatePhaseDialog extends Dialog {

    /**
     * Sent as the first argument of the create request; stays empty until initData sets it.
     */
    String type = "";
    EditText editText;

    TextView groupName;

    TextView num;

    private List<PhaseResult> data;

    /**
     * Index into data of the chosen group; -1 means none has been picked, which blocks confirm.
     */
    int position = -1;

    SelectLayout selectLayout;

    public CreatePhaseDialog(Context context) {
        super(context);
        initView();
    }

    public CreatePhaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Runs from both constructors; setContentView must come first, or every findViewById below
     * returns null.
     */
    private void initView(){
        setContentView(R.layout.dialog_add_phase);

        editText = (EditText) findViewById(R.id.editText);
        groupName = (TextView) findViewById(R.id.group_name);

        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        selectLayout = (SelectLayout) findViewById(R.id.select_layout);
        // Stores the tapped index, shows that group's name in the label and hides the list again.
        selectLayout.setOnItemClickListener(new GroupSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PhaseResult result) {
                CreatePhaseDialog.this.position = position;
                groupName.setText(result.getGroupName());
                selectLayout.setVisibility(View.GONE);
            }
        });

        TextView confirm = (TextView) findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list check comes first, so with no data the user is told there are no groups
                // rather than asked to pick one.
                if (data == null) {
                    ToastUtil.showToast("短语分组为空");
                    return;
                }

                if (position == -1) {
                    ToastUtil.showToast("请选择分组");
                    return;
                }

                // Assumes position is still a valid index into data, since the list in
                // SelectLayout was filled from the same data.
                int groupId = data.get(position).getId();
                // The text is sent exactly as typed; this handler does not check its length or
                // emptiness.
                RequestService.createQuickPhrase(type, "", editText.getText().toString(), groupId, new NetDataListener() {
                    @Override
                    public void onProgress(String eventName, int current, int total) {

                    }

                    @Override
                    public void onDataArrive(NetResult data) {
                        // Both the transport flag and the API flag must be true to count as
                        // success.
                        if (data.isSuccess() && data.isApiSuccess()) {

                            ToastUtil.showToast("新增成功");

                            EventBus.getDefault().post(new UpdatePhaseEvent());
                        } else {
                            // Falls back to the generic message when the response, its ret array
                            // or its first entry is null or empty.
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

                // Closes right after the request starts, so the result toasts appear after the
                // dialog is gone.
                dismiss();
            }
        });

        num = (TextView) findViewById(R.id.name_count);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only displays the length against 200, e.g. 15 typed characters show "15/200";
                // nothing here stops longer input.
                int n = editText.getText().toString().length();
                num.setText(n + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        groupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the list and reloads it from data, which is null if initData has not
                // run.
                selectLayout.setVisibility(View.VISIBLE);
                selectLayout.initData(data);
            }
        });
    }

    /**
     * Stores the groups and type for confirm, and fills the selectable list up front.
     */
    public void initData(List<PhaseResult> data, String type) {
        this.data = data;
        this.type = type;
        selectLayout.initData(data);
    }
}
