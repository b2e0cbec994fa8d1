/*
 * Shows a dialog for naming a new phrase group and creates the group through
 * RequestService.createPhraseGroup, with a live character counter against 16. Call initType before
 * confirming so the request carries the right type; otherwise it sends the empty default. A
 * successful reply posts UpdatePhaseEvent on the default EventBus. A failed one toasts the
 * server's first ret message, or a generic message when that is missing.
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
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class CreatePhaseGroupDialog extends Dialog {

    EditText editText;

    TextView num;

    /**
     * First argument of the create request; set only through initType.
     */
    String type = "";

    public CreatePhaseGroupDialog(Context context) {
        super(context);
        initView();
    }

    public CreatePhaseGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_create_phase_group);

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
                // The name goes out as typed, including an empty string; no length check happens
                // here.
                RequestService.createPhraseGroup(type, editText.getText().toString(), new NetDataListener() {
                    @Override
                    public void onProgress(String eventName, int current, int total) {

                    }

                    @Override
                    public void onDataArrive(NetResult data) {
                        if (data.isSuccess() && data.isApiSuccess()) {

                            ToastUtil.showToast("新增成功");

                            EventBus.getDefault().post(new UpdatePhaseEvent());
                        } else {
                            // Uses the generic message unless the response has a non-empty first
                            // ret entry.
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

                // Dismisses right after starting the request; the listener still toasts and posts
                // the event when the reply arrives.
                dismiss();
            }
        });

        num = (TextView) findViewById(R.id.name_count);

        // Looked up after the confirm listener is set; this works because that listener reads
        // editText only when clicked.
        editText = (EditText) findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int n = editText.getText().toString().length();
                // Shows the current length over 16, e.g. "abc" gives "3/16"; the counter does not
                // block longer names.
                num.setText(n + "/16");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Must run before confirm for the request to carry a type other than the empty default.
     */
    public void initType(String type) {
        this.type = type;
    }
}
