/*
 * Shows the new-friend message list on top of WWBaseListActivity, with rows supplied by
 * FriendSysMsgAdapter. onCreate ends the loading state at once and starts no fetch itself. A
 * header row opens the add-friend screen through IMNavHelp. The last two overrides return false,
 * which turns off the base list's no-data view and its default fetch.
 */
package com.alibaba.wireless.im.ui.friend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.wangwang.R;
import com.alibaba.wireless.wangwang.ui2.WWBaseListActivity;
import com.alibaba.wireless.wangwang.ui2.stranger.BaseRecylerListAdapter;
import com.alibaba.wireless.wangwang.ui2.wwsysmsg.FriendSysMsgAdapter;

public class IMNewFriendActivity extends WWBaseListActivity {
    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getCommonTitle() {
        return getString(R.string.new_friend);
    }

    @Override
    protected View initHeaderView() {
        // The layout is inflated with a null parent, so the header root's layout params from XML
        // are not applied here.
        View header = getLayoutInflater().inflate(R.layout.wave_newfriend_head_layout, null);
        header.findViewById(R.id.new_friends_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNewFriend();
            }
        });
        return header;
    }

    /**
     * Hands off to IMNavHelp, which opens the add-friend flow from this activity.
     */
    private void doNewFriend() {
        IMNavHelp.goToAddFriend(this);
    }

    @Override
    protected BaseRecylerListAdapter initAdapter(Context context) {
        return new FriendSysMsgAdapter(this);
    }

    @Override
    protected boolean isNoDataShowNoDataView() {
        return false;
    }

    @Override
    protected boolean isNeedDefaultFetch() {
        return false;
    }

}
