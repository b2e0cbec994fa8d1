/*
 * Loads the account's friends through ContactService and shows them in a RecyclerView with an
 * empty view. onCreateView finds the views, builds the adapter and attaches it, in that order.
 * onResume and refreshPage both call refreshList, which subclasses override to load another list
 * through the same showContacts callback. The callback moves to the main thread, sorts, marks the
 * first row of each section and hands the list to the adapter.
 */
package com.alibaba.wireless.im.ui.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.ui.contact.adapter.BlackMemberAdapter;
import com.alibaba.wireless.im.ui.refactor.ICommonFragAbility;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.taobao.uikit.feature.features.pullrefresh.RefreshController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All friends of the account, sorted by shown name with a letter header on the first of each
 * letter; a tap opens the friend's detail page. The list loads on each resume.
 */
public class ContactFragment extends Fragment implements ICommonFragAbility {

  protected ViewGroup parentView;
  protected RecyclerView recyclerView;
  protected View emptyView;
  protected BlackMemberAdapter adapter;
  private RefreshController.ScrollYListener scrollYListener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    parentView = (ViewGroup) inflater.inflate(R.layout.im_contacts_frag, container, false);
    initViews(parentView);
    initWidget(inflater, container);
    bindData();
    return parentView;
  }

  /**
   * Reloads on every resume, so changes made on other pages show when the user comes back.
   */
  @Override
  public void onResume() {
    super.onResume();
    refreshList();
  }

  protected void initViews(ViewGroup parent) {
    recyclerView = parent.findViewById(R.id.recycler_view);
    emptyView = parent.findViewById(R.id.empty_view);
  }

  protected void initWidget(LayoutInflater inflater, ViewGroup container) {
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    adapter = new BlackMemberAdapter(recyclerView.getContext());
    // The row's data is taken as an IMContactModel; its id and user id go to the friend detail
    // page.
    adapter.setItemClick((position, view, data) -> {
      IMContactModel contact = (IMContactModel) data;
      IMNavHelp.goFriendDetail(view.getContext(), contact.getID(), contact.getUserId());
    });
  }

  protected void bindData() {
    recyclerView.setAdapter(adapter);
  }

  public void refreshList() {
    ContactService.getInstance().getAllFriendList(showContacts());
  }

  /** Shows the contacts a list call answers, sorted, on the main thread; none is a failure. */
  protected ContactService.ContactCallBack showContacts() {
    return new ContactService.ContactCallBack() {
      @Override
      public void onResult(List<IMContactModel> contactModels) {
        // The answer is posted to the main thread before any view or the adapter is touched.
        Handler_.getInstance().post(new Runnable() {
          @Override
          public void run() {
            if (contactModels == null || contactModels.isEmpty()) {
              onContactsLoadFail(contactModels);
            } else {
              // Sorts in place by IMContactModel's own ordering, so the list passed in is
              // reordered.
              Collections.sort(contactModels);
              onContactsLoadSuccess(contactModels);
            }
          }
        });
      }
    };
  }

  /**
   * Shows the sorted contacts; each opens its letter's section when its letter differs from the
   * one before.
   */
  protected void onContactsLoadSuccess(List<IMContactModel> contactModels) {
    String section = null;
    for (IMContactModel model : contactModels) {
      // section starts null, so the first row is always a first item; for sections A, A, B the
      // flags come out true, false, true.
      model.isFirstItem = !model.getSectionIndex().equals(section);
      section = model.getSectionIndex();
    }
    showContacts(contactModels);
  }

  /**
   * No contacts (or no answer): the list empties and the empty view shows.
   */
  protected void onContactsLoadFail(List<IMContactModel> contactModels) {
    showContacts(new ArrayList<>());
  }

  private void showContacts(List<IMContactModel> contactModels) {
    // adapter is null until onCreateView has run; a result that arrives earlier is dropped.
    if (adapter == null) {
      return;
    }
    adapter.setmContactsData(contactModels);
    adapter.notifyDataSetChanged();
    // The empty view shows only when the list shown has no rows, which is every failure case.
    emptyView.setVisibility(contactModels.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public View getContent() {
    return recyclerView;
  }

  @Override
  public boolean isScrollToTop() {
    // canScrollVertically(-1) is false at the top; with no view yet the list counts as at the top.
    return recyclerView == null || !recyclerView.canScrollVertically(-1);
  }

  @Override
  public void refreshPage() {
    refreshList();
  }

  @Override
  public void registerScrollYListener(RefreshController.ScrollYListener scrollYListener) {
    this.scrollYListener = scrollYListener;
  }
}
