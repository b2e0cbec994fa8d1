/*
 * Uses the same paging scheme as ReplyFragmentAdapter, but each of the two pages is a
 * ReplyPhaseEditFragment. The pages differ only in the type argument they receive.
 */
package com.alibaba.wireless.im.feature.reply.widget.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.wireless.im.feature.msgcenter.ui.fragment.FirstMessageFragment;
import com.alibaba.wireless.im.feature.reply.page.ReplyPhaseEditFragment;

public class ReplyFragmentEditAdapter extends FragmentStateAdapter {

    public ReplyFragmentEditAdapter(FragmentActivity fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // A new Bundle is made on each call, so no two fragments share arguments.
        Bundle bundle = new Bundle();
        ReplyPhaseEditFragment replyPhaseFragment;
        // Position 0 gets type "1" and position 1 gets type "2". With getItemCount fixed at 2,
        // these are the only positions requested. Any other position would yield a
        // FirstMessageFragment.
        switch (position) {
            case 0:
                replyPhaseFragment = new ReplyPhaseEditFragment();
                bundle.putString("type", "1");
                replyPhaseFragment.setArguments(bundle);
                return replyPhaseFragment;
            case 1:
                replyPhaseFragment = new ReplyPhaseEditFragment();
                bundle.putString("type", "2");
                replyPhaseFragment.setArguments(bundle);
                return replyPhaseFragment;
        }
        return new FirstMessageFragment();
    }


    @Override
    public int getItemCount() {
        return 2;
    }
}
