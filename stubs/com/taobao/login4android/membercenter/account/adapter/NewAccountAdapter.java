// Stand-in for the sign-in SDK's account list adapter: one text row per saved account, showing its account
// name.
package com.taobao.login4android.membercenter.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.user.mobile.rpc.login.model.SessionModel;

import java.util.List;

public class NewAccountAdapter extends BaseAdapter {

    protected Context mContext;
    protected ListView mListView;
    protected List<SessionModel> mSessions;

    public NewAccountAdapter(Context context, ListView lv, List<SessionModel> sessions) {
        mContext = context;
        mListView = lv;
        mSessions = sessions;
    }

    /** The name a row shows. */
    protected String getAccount(SessionModel sessionModel) {
        return sessionModel.showLoginId != null ? sessionModel.showLoginId : sessionModel.nick;
    }

    @Override
    public int getCount() {
        return mSessions == null ? 0 : mSessions.size();
    }

    @Override
    public SessionModel getItem(int position) {
        return mSessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getAccount(getItem(position)));
        return row;
    }
}
