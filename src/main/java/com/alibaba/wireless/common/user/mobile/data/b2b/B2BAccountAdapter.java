/*
 * Supplies the account label shown for each saved session in the inherited account list, using the
 * session nick and falling back to its email when the nick is empty.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.taobao.login4android.membercenter.account.adapter.NewAccountAdapter;

import java.util.List;

public class B2BAccountAdapter extends NewAccountAdapter {

    public B2BAccountAdapter(Context context, ListView lv, List<SessionModel> sessions) {
        super(context, lv, sessions);
    }

    @Override
    protected String getAccount(SessionModel sessionModel) {
        // The empty-string prefix turns a null email into the text "null" instead of returning
        // null when the nick is empty.
        return "" + (TextUtils.isEmpty(sessionModel.nick) ? sessionModel.email : sessionModel.nick);
    }
}
