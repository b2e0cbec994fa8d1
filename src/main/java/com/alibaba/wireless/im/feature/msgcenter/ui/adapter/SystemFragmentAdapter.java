/*
 * Supplies the four pages of a ViewPager2. Positions 0, 1 and 2 each get a new
 * FirstMessageFragment whose arguments carry an "id" string of "9", "13" or "99". Position 3 gets
 * an OtherMessageFragment.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.wireless.im.feature.msgcenter.ui.fragment.FirstMessageFragment;
import com.alibaba.wireless.im.feature.msgcenter.ui.fragment.OtherMessageFragment;

public class SystemFragmentAdapter extends FragmentStateAdapter {


	public SystemFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
		super(fragmentActivity);
	}


	@NonNull
	@Override
	public Fragment createFragment(int position) {
		Bundle bundle = new Bundle();
		// Created before the switch; the position 3 branch returns a different fragment and does
		// not use this one.
		FirstMessageFragment fragment = new FirstMessageFragment();
		switch (position){
			case 0:
				bundle.putString("id","9");
				fragment.setArguments(bundle);
				return fragment;
			case 1:
				bundle.putString("id","13");
				fragment.setArguments(bundle);
				return fragment;
			case 2:
				bundle.putString("id","99");
				fragment.setArguments(bundle);
				return fragment;
			case 3:

				return new OtherMessageFragment();


		}
		// Positions outside 0 to 3 get a FirstMessageFragment with no arguments. With getItemCount
		// at 4, the pager requests only positions 0 to 3.
		return new FirstMessageFragment();
	}


	@Override
	public int getItemCount() {
		// The page count must match the cases handled in createFragment.
		return 4;
	}
}
