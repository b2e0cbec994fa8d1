/*
 * Shows the seller app's multi-account list screen on top of the inherited account fragment,
 * adding a back button, an add-account footer and its own adapter. The fragment registers itself
 * with the B2BCallback singleton in onCreate and unregisters in onDestroy, so login callbacks
 * reach it only between those two calls. onCallback keeps one flag across calls: a type 3 callback
 * whose logoutType is the change-account type sets it, and a later type 1 callback then closes the
 * host activity.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ali.user.mobile.log.UserTrackAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.MultiLoginListener;
import com.taobao.login4android.constants.LoginConstants;
import com.taobao.login4android.membercenter.account.NewMultiAccountFragment;

public class B2BMutilLoginFragment extends NewMultiAccountFragment implements MultiLoginListener{

    /**
     * List view looked up in initViews and handed to B2BAccountAdapter in initAdapter, so
     * initViews must run first or the adapter is built with null.
     */
    ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B2BCallback.getInstance().addLoginListener(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        B2BCallback.getInstance().removeLoginListener(this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.alimember_fragment_login_multiaccount;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        view.findViewById(R.id.common_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        listView = view.findViewById(R.id.accountListView);
        View footerView = View.inflate(getActivity(), R.layout.alimember_fragment_login_multiaccount_footer, null);
        // The footer's add-account button calls the inherited doAddThing; the footer is added once
        // per initViews call.
        footerView.findViewById(R.id.btn_add_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAddThing();
            }
        });
        listView.addFooterView(footerView);
    }

    @Override
    protected void doChange(int resultCode) {
        // Any Throwable from the base account switch is printed and swallowed, so a failure there
        // does not escape this call.
        try{
            super.doChange(resultCode);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initAdapter(){
        mAdapter = new B2BAccountAdapter(mAttachedActivity,listView,mListAccounts);
        mAccountListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Reports the account count with the UT event, e.g. three accounts gives the value
        // "size=3".
        String totalSize = "size=" + mListAccounts.size();
        UserTrackAdapter.sendUT("Page_AccountManager", "OnlineAccountList", totalSize, null);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void failured() {

    }

    @Override
    public void success() {

    }

    /**
     * Only ever set to true, by a change-account logout callback, and never reset here, so once
     * set, every later type 1 callback finishes the activity while the fragment is attached.
     */
    private boolean isAccountChanged = false;

    @Override
    public void onCallback(int type, Bundle bundle) {
        if(type == 3){
            // A type 3 callback without a bundle carries no logoutType and is ignored.
            if(bundle == null){
                return;
            }
            String logoutType = bundle.getString("logoutType");
            if(LoginConstants.LogoutType.CHANGE_ACCOUNT.getType().equals(logoutType)){
                isAccountChanged = true;
            }
        }else if(type == 1){
            if(isAccountChanged && getActivity() != null){
                getActivity().finish();
            }
        }
    }
    @Override
    public boolean isOnlyCallback() {
        return false;
    }

    @Override
    public void weedout() {

    }

    /**
     * Returning true consumes the long press, so no further long-click handling runs for list
     * items.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }
}
