/*
 * Extends the login library's account list screen, building the list view from this app's layout.
 * A login receiver registered in initViews and removed in onDestroy listens for the
 * BIND_ALIPAY_SUCCESS action and then calls resetData. resetData fetches the account list again,
 * then replaces the list data and adapter on success or shows a network error toast on failure.
 */
package com.alibaba.wireless.seller.home.homepage.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.ali.user.mobile.callback.RpcRequestCallback;
import com.ali.user.mobile.rpc.RpcResponse;
import com.alibaba.wireless.seller.R;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.membercenter.account.AccountListActivity;
import com.taobao.login4android.membercenter.account.AccountListComponent;
import com.taobao.login4android.membercenter.account.model.MtopAccountCenterListResponseData;

import java.util.List;

public class ProxyAccountListActivity extends AccountListActivity {

    private BroadcastReceiver loginReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Replaces the parent's view setup. getAdapter() is called for its effect on mListAdapter,
        // which is then set on the list view.
        mListView = (ListView) findViewById(R.id.account_listview);
        // 设置adapter
        getAdapter();
        mListView.setAdapter(mListAdapter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_account_list));
        }

        // Registration is tied to initViews running rather than to onCreate, and onDestroy undoes
        // it.
        this.registerLoginBroadcast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unregisterLoginBroadcast();
    }

    private void registerLoginBroadcast() {
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent data) {
                if (data != null) {
                    // The broadcast action string is mapped to a LoginAction by enum name; only a
                    // binding success triggers a reload, and other actions are ignored.
                    LoginAction action = LoginAction.valueOf(data.getAction());
                    if (action == LoginAction.BIND_ALIPAY_SUCCESS) {
                        resetData();
                    }
                }
            }
        };

        // Registered with the application context, so it outlives the activity unless it is
        // removed explicitly in onDestroy.
        LoginBroadcastHelper.registerLoginReceiver(getApplicationContext(), loginReceiver);
    }

    private void unregisterLoginBroadcast() {
        if (loginReceiver != null) {
            LoginBroadcastHelper.unregisterLoginReceiver(getApplicationContext(), loginReceiver);
            // Clearing the field makes a repeated unregister do nothing.
            loginReceiver = null;
        }
    }

    private void resetData() {
        // The fetch is asynchronous, and its callbacks touch mListView and mListData, which
        // initViews has already set up.
        AccountListComponent.getAccountCenterList(new RpcRequestCallback() {
            @Override
            public void onSuccess(RpcResponse rpcResponse) {
                if (rpcResponse != null) {
                    @SuppressWarnings("unchecked")
                    MtopAccountCenterListResponseData response = (MtopAccountCenterListResponseData) rpcResponse;
                    if (response.returnValue != null) {
                        // Replaces the list data wholesale, then clears the adapter field before
                        // getAdapter() runs and sets the result on the list, the same steps
                        // initViews uses. A null response or return value leaves the current list
                        // unchanged.
                        mListData = (List) response.returnValue;
                        mListAdapter = null;
                        getAdapter();
                        mListView.setAdapter(mListAdapter);
                    }
                }
            }

            @Override
            public void onError(RpcResponse rpcResponse) {
                //failed
                Toast.makeText(getApplicationContext(), R.string.network_exception, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSystemError(RpcResponse rpcResponse) {
                //failed
                Toast.makeText(getApplicationContext(), R.string.network_exception, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
