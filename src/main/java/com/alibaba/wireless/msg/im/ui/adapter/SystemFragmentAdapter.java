/*
 * Supplies the four pages of a ViewPager2. Pages 0 to 2 are FirstMessageFragment instances that
 * differ only in the "id" string argument they receive, and page 3 is an OtherMessageFragment with
 * no arguments.
 */
package com.alibaba.wireless.msg.im.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.feature.msgcenter.ui.fragment.FirstMessageFragment;
import com.alibaba.wireless.im.feature.msgcenter.ui.fragment.OtherMessageFragment;

public class SystemFragmentAdapter extends FragmentStateAdapter {
    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    public SystemFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        // One fragment and bundle are created up front and shared by cases 0 to 2; case 3 discards
        // them.
        Fragment firstMessageFragment = new FirstMessageFragment();
        // Position selects the argument: 0 gives "9", 1 gives "13", 2 gives "99".
        switch (position) {
            case 0:
                bundle.putString("id","9");
                firstMessageFragment.setArguments(bundle);
                return firstMessageFragment;
            case 1:
                bundle.putString("id","13");
                firstMessageFragment.setArguments(bundle);
                return firstMessageFragment;
            case 2:
                bundle.putString("id","99");
                firstMessageFragment.setArguments(bundle);
                return firstMessageFragment;
            case 3:
                return new OtherMessageFragment();
        }
        // Any position outside 0 to 3 gets a FirstMessageFragment without arguments; getItemCount
        // returning 4 keeps the pager from asking for one.
        return new FirstMessageFragment();
    }


    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment.
        return 4;
    }
}
