// Stand-in for the sign-in SDK's account list page: a list of the accounts signed in on this device (the
// current session's account).
package com.taobao.login4android.membercenter.account;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.wireless.seller.R;
import com.taobao.login4android.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class AccountListActivity extends AppCompatActivity {

    protected ListView mListView;
    protected BaseAdapter mListAdapter;
    protected List mListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login4android_account_list);
        mListData = new ArrayList<>();
        SessionManager session = SessionManager.getInstance(this);
        if (session.checkSessionValid()) {
            mListData.add(session.getNick());
        }
        initViews();
    }

    public void initViews() {
        mListView = (ListView) findViewById(R.id.account_listview);
        getAdapter();
        mListView.setAdapter(mListAdapter);
    }

    @SuppressWarnings("unchecked")
    protected BaseAdapter getAdapter() {
        if (mListAdapter == null) {
            mListAdapter = new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, mListData);
        }
        return mListAdapter;
    }
}
