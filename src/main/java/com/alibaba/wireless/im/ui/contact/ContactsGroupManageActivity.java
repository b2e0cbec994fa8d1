/*
 * Manages contact groups on one screen: it hides the search and settings icons, titles the page,
 * places a ContactGroupManageFrag in a frame container, and links the page's controls to that
 * fragment. Selection flows both ways. The select-all checkbox pushes its state down to the
 * fragment. The fragment's selection listener pushes state back up, enabling or dimming the delete
 * button and syncing the checkbox. The new-group button opens the popup manager and passes the
 * entered name to createNewGroup on the fragment. initFragContent must run before
 * initOnSelectedChangeListener, which registers nothing while mFragment is still null.
 */
package com.alibaba.wireless.im.ui.contact;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.im.ui.contact.adapter.ContactsGroupAdapter;
import com.alibaba.wireless.im.ui.widget.DeleteConfirmDialog;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ContactsGroupManageActivity extends AlibabaBaseLibActivity implements  View.OnClickListener{

  private TextView titleView;
  private TextView editView;
  private Button newGroupButton;


  private Button deleteGroupButton;

  private ViewGroup deleteGroup;

  private CheckBox allSelectCheckBox;
  private ViewGroup allSelectLayout;
  private DeleteConfirmDialog mAlertDialog;



  //popup manager, show and save listeners
  private ContactPopupManager mContactPopupManager;

  //data content fragment
  private ContactGroupManageFrag mFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.im_contacts_group_management);
    initViews();
    // Creates mFragment, which both the checkbox listener set in initViews and the selection
    // listener registered next rely on.
    initFragContent();
    initOnSelectedChangeListener();
    // On notched devices the content is laid out under a transparent status bar.
    if (NotchUtils.hasNotch(this)){
      fullScreen(this);
    }
  }

  private void initFragContent(){
    FragmentManager fragmentManager;
    fragmentManager = getSupportFragmentManager();

    mFragment = new ContactGroupManageFrag();
    // commit only schedules the add, but mFragment already exists as an object, so the listener
    // can be attached to it right away.
    FragmentTransaction ft = fragmentManager.beginTransaction();
    // 向容器内加入Fragment
    ft.add(R.id.im_contact_group_frame, mFragment);
    // 提交事务
    ft.commit();
  }


  private void initViews() {
    findViewById(R.id.im_contact_search).setVisibility(View.GONE);
    findViewById(R.id.im_contact_settings_icon).setVisibility(View.GONE);

    mContactPopupManager = new ContactPopupManager(new WeakReference<Activity>(this));
    titleView = (TextView) findViewById(R.id.im_contact_title);
    titleView.setText("管理分组");
    newGroupButton = (Button) findViewById(R.id.contact_new_group_btn);
    if (AppUtil.isSeller()){
      newGroupButton.setBackgroundResource(R.drawable.contact_group_btn_seller);
    }else{
      newGroupButton.setBackgroundResource(R.drawable.contact_group_btn);
    }
    newGroupButton.setOnClickListener(this);

    allSelectCheckBox = (CheckBox) findViewById(R.id.im_group_choose_all);
    deleteGroupButton = (Button) findViewById(R.id.im_group_delete_button);

    // Each branch checks isAllSelected first, so a checkbox change that came from the fragment
    // does not loop back. For example, unticking one row makes the fragment report false,
    // setChecked(false) fires this listener, and because not all rows are selected nothing is
    // cleared.
    allSelectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked){
        if (!mFragment.isAllSelected()){
          mFragment.selectAllItemOrNot(true);
        }
      }else{
        if (mFragment.isAllSelected()){
          mFragment.selectAllItemOrNot(false);
        }
      }

    });

  }

  private void fullScreen(Activity activity) {
    Window window = activity.getWindow();
    View decorView = window.getDecorView();
    // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LIGHT_STATUS_BAR asks
    // for dark status icons to suit the transparent background.
    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    decorView.setSystemUiVisibility(option);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
  }




  private void initOnSelectedChangeListener(){
    if (mFragment!=null){
      mFragment.setOnGroupSelectedChangeListener(new ContactsGroupAdapter.OnGroupSelectedChangeListener() {
        @Override
        public void onGroupSelectedChange(List<Boolean> isSelectedList){
          if (deleteGroupButton!=null){
            // For example, [false, true, false] makes the button clickable at full opacity, while
            // an all-false or empty list makes it unclickable at 0.3 alpha.
            if (isSelectedList.contains(true)){
              deleteGroupButton.setClickable(true);
              deleteGroupButton.setAlpha(1f);
            }else{
              deleteGroupButton.setClickable(false);
              deleteGroupButton.setAlpha(0.3f);
            }
          }
        }

        @Override
        public void onGroupSelectedAllChange(boolean isSelectedAll) {
          // Calling setChecked here re-enters the checkbox listener, which the isAllSelected
          // checks keep from changing the fragment's selection.
          allSelectCheckBox.setChecked(isSelectedAll);
        }

      });
    }
  }




  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Removes the listeners handed to the popup manager so they stop reaching this finished
    // activity.
    if (mContactPopupManager!=null){
      mContactPopupManager.removeOnSaveClickListener();
      mContactPopupManager.removeMoveUpWithKeyboard();
    }

    mFragment.removeOnGroupSelectedChangeListener();
  }

  @Override
  public void onClick(View v) {
    if(v.getId() == R.id.im_contact_settings_text) {
    }else if (v.getId() == R.id.contact_new_group_btn){
      if (mContactPopupManager != null){
        // A new save listener replaces the previous one on each tap, and the saved name goes
        // straight to the fragment.
        mContactPopupManager.showPopMenu("");
        mContactPopupManager.setPopupTitle("新建分组");
        mContactPopupManager.setTextHint("新建分组名称");
        mContactPopupManager.setOnSaveClickListener(new ContactPopupManager.OnSaveClickListener() {
          @Override
          public void onSaveClick(String value) {
            mFragment.createNewGroup(value);
          }
        });
      }
    }else if (v.getId() == R.id.im_group_delete_button){
    }else if (v.getId() == R.id.im_group_choose_all_layout){

    }

  }

  public ContactPopupManager getContactPopupManager(){
    return mContactPopupManager;
  }

  public DeleteConfirmDialog getDeleteConfirmDialog(){
    return mAlertDialog;
  }


}
