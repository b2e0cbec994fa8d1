/*
 * Supplies ViewPager2 pages, one per entry in groupList. Position 0 is an all-contacts
 * ContactFragment, the last position is a BlackListFragment, and each position in between is a
 * SingleContactGroupFragment for that group's id. getItemId and containsItem give these pages
 * stable ids: -1 and -10 for the two fixed pages and the group id otherwise, so
 * FragmentStateAdapter can keep or drop fragments when the list changes. Only the two-argument
 * activity constructor sets groupList.
 */
package com.alibaba.wireless.im.ui.contact.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.wireless.im.service.contactgroup.IMGroupModel;
import com.alibaba.wireless.im.ui.contact.BlackListFragment;
import com.alibaba.wireless.im.ui.contact.ContactFragment;
import com.alibaba.wireless.im.ui.contact.SingleContactGroupFragment;

import java.util.List;

public class ContactGroupTagFragmentAdapter extends FragmentStateAdapter {

  private List<IMGroupModel> groupList;

  /**
   * These ids are reported for the first and last positions regardless of which models sit there.
   */
  private final long allContactsGroupId = -1l;
  private final long blackListGroupId = -10l;

  public ContactGroupTagFragmentAdapter(@NonNull Fragment fragment) {
    super(fragment);
  }

  public ContactGroupTagFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
    super(fragmentActivity);
  }

  public ContactGroupTagFragmentAdapter(@NonNull FragmentActivity fragmentActivity,
                                        List<IMGroupModel> groupList) {
    super(fragmentActivity);
    this.groupList = groupList;
  }

  public ContactGroupTagFragmentAdapter(@NonNull FragmentManager fragmentManager,
                                        @NonNull Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // For example, with four entries, position 0 is ContactFragment, position 3 is
    // BlackListFragment, and positions 1 and 2 get their entry's group id. With a single entry,
    // position 0 wins.
    if (position==0){
      return new ContactFragment();
    }else if (position==groupList.size()-1){
      return new BlackListFragment();
    }else{
      SingleContactGroupFragment singleContactGroupFragment = new SingleContactGroupFragment();
      Bundle bundle = new Bundle();
      // SingleContactGroupFragment reads this key, defaulting to 0.
      bundle.putLong("groupId",groupList.get(position).getGroupId());
      singleContactGroupFragment.setArguments(bundle);
      return singleContactGroupFragment;
    }

  }

  @Override
  public int getItemCount() {
    // Every entry counts as a page, including the first and last, whose models are not read here.
    return groupList.size();
  }

  @Override
  public long getItemId(int position) {

    // These ids must match what containsItem accepts, or restored fragments would be discarded.
    if (position ==0){
      return allContactsGroupId;
    }else if (position ==groupList.size()-1){
      return blackListGroupId;
    }else{
      return groupList.get(position).getGroupId();
    }
  }

  @Override
  public boolean containsItem(long itemId) {

    // The fixed ids are always kept, and any other id is kept only while some group in the list
    // still has it.
    if (itemId == allContactsGroupId || itemId ==blackListGroupId){
      return true;
    }
    for (IMGroupModel groupModel :groupList){
      if (groupModel.getGroupId() ==itemId){
        return true;
      }
    }
    return false;

  }
}
