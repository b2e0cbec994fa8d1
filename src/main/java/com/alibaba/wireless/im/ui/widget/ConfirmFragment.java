package com.alibaba.wireless.im.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.alibaba.wireless.im.service.account.IMAccount;
import com.alibaba.wireless.im.service.account.MultiAccountManager;

/**
 * Asks before marking every conversation of the account in the "userId" argument as read.
 */
public class ConfirmFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String userId = getArguments() == null ? null : getArguments().getString("userId");
        return new AlertDialog.Builder(getActivity())
                .setMessage("确定将全部会话标记为已读？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    IMAccount account = MultiAccountManager.getInstance().getAccount(userId);
                    if (account != null) {
                        account.getConversationService().markAllRead();
                    }
                })
                .create();
    }
}
