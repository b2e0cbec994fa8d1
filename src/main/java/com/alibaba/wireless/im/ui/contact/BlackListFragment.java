package com.alibaba.wireless.im.ui.contact;

import com.alibaba.wireless.im.service.contact.ContactService;

/**
 * The blacklisted contacts: the friends in the blacklist group, whose id is "9999999" as the
 * relation view's blacklist transforms name it.
 */
public class BlackListFragment extends ContactFragment {

  static final long BLACK_LIST_GROUP_ID = 9999999L;

  @Override
  public void refreshList() {
    ContactService.getInstance().listRelationsByGroupId(BLACK_LIST_GROUP_ID, showContacts());
  }
}
