// Stand-in for the sign-in SDK's multi-account page: lists the accounts saved on this device (the account
// history) in the list "accountListView" of the page's layout; adding an account opens the sign-in page.
package com.taobao.login4android.membercenter.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ali.user.mobile.rpc.login.model.SessionList;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.ali.user.mobile.security.SecurityGuardManagerWraper;
import com.alibaba.wireless.seller.R;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.membercenter.account.adapter.NewAccountAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class NewMultiAccountFragment extends Fragment implements AdapterView.OnItemLongClickListener {

    protected Activity mAttachedActivity;
    protected ListView mAccountListView;
    protected NewAccountAdapter mAdapter;
    protected List<SessionModel> mListAccounts = new ArrayList<SessionModel>();

    protected abstract int getLayoutContent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mAttachedActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutContent(), container, false);
        initViews(view);
        initAdapter();
        return view;
    }

    /** Finds the account list and reads the saved accounts into it. */
    public void initViews(View view) {
        mAccountListView = (ListView) view.findViewById(R.id.accountListView);
        mAccountListView.setOnItemLongClickListener(this);
        mListAccounts.clear();
        SessionList history = SecurityGuardManagerWraper.getSessionListFromFile();
        if (history != null) {
            mListAccounts.addAll(history.sessionModels);
        }
    }

    protected void initAdapter() {
        mAdapter = new NewAccountAdapter(mAttachedActivity, mAccountListView, mListAccounts);
        mAccountListView.setAdapter(mAdapter);
    }

    /** A change of account ended with this result: success closes the page. */
    protected void doChange(int resultCode) {
        if (resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Adds an account: the sign-in page opens. */
    protected void doAddThing() {
        LoginController.getInstance().openLoginPage(mAttachedActivity);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
