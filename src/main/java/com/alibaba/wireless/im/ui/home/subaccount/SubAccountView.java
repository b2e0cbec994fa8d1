package com.alibaba.wireless.im.ui.home.subaccount;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.util.IMNavHelp;

import java.util.List;

/**
 * The other accounts signed in on the device, above the message list: one row each with its name
 * and unread count; a row opens that account's conversations. Hidden while there is none.
 */
public class SubAccountView extends LinearLayout {

    public SubAccountView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void setSupportAccountList(List<ConversationItem> accounts) {
        removeAllViews();
        if (accounts == null || accounts.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        for (final ConversationItem account : accounts) {
            TextView row = new TextView(getContext());
            String name = account.getConversationName() != null ? account.getConversationName() : account.getTargetId();
            row.setText(account.getUnReadCount() > 0 ? name + " (" + account.getUnReadCount() + ")" : name);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMNavHelp.startActivityToSubAccount(v.getContext(), account.getTargetId(), account.getConversationName());
                }
            });
            addView(row);
        }
        setVisibility(VISIBLE);
    }
}
