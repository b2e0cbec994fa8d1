/*
 * Shows the contacts of one group, chosen by the groupId argument. refreshList asks ContactService
 * for that group's relations and hands the result to Handler_. A null or empty result goes to
 * onContactsLoadFail. Any other result is sorted and passed to onContactsLoadSuccess.
 */
package com.alibaba.wireless.im.ui.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.ui.refactor.ICommonFragAbility;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;

import java.util.Collections;
import java.util.List;

public class SingleContactGroupFragment extends ContactFragment implements ICommonFragAbility {
  protected ViewGroup parentView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    //create view and bind data

    parentView = (ViewGroup) LayoutInflater.from(AppUtil.getApplication())
      .inflate(R.layout.im_contacts_frag, container, false);
    initViews(parentView);
    initWidget(inflater, container);
    bindData();
    // getArguments() must be set, as ContactGroupTagFragmentAdapter does, and a missing key gives
    // 0.
    groupId = getArguments().getLong("groupId",0l);
    return parentView;
  }

  private long groupId;

  @Override
  public void refreshList() {
    ContactService.getInstance().listRelationsByGroupId(groupId, new ContactService.ContactCallBack() {
      @Override
      public void onResult(List<IMContactModel> contactModels) {
        // The callback result is reposted through Handler_ before the load callbacks touch the
        // list.
        Handler_.getInstance().post(new Runnable() {
          @Override
          public void run() {
            // An empty group takes the failure path just like a null result. Otherwise
            // Collections.sort orders contacts by IMContactModel's natural ordering.
            if(contactModels == null || contactModels.isEmpty()){
              onContactsLoadFail(contactModels);
            }else{
              Collections.sort(contactModels);
              onContactsLoadSuccess(contactModels);
            }
          }
        });
      }
    });
  }
}
