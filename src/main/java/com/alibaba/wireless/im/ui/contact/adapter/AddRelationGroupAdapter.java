/*
 * Single-choice list of contact groups, where each row shows a group name and a checkbox.
 * selectedPosition holds the one chosen index. A tap on the row, the checkbox or its container
 * stores that row's index and rebinds every row, so at most one box ends up checked.
 * getSelectGroup turns that index back into the model, or returns null when nothing has been
 * picked.
 */
package com.alibaba.wireless.im.ui.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.wireless.im.service.contactgroup.IMGroupModel;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.List;

public class AddRelationGroupAdapter extends AliRecyclerAdapter{

    protected List<IMGroupModel> mGroupList;
    protected Context mContext;
    /**
     * -1 means nothing is selected. It is not reset by setGroupList, so it always refers to a
     * position in whichever list is current.
     */
    private int selectedPosition = -1;

    public AddRelationGroupAdapter(Context context, List<IMGroupModel> groupModelList) {
      this.mGroupList = groupModelList;
      this.mContext = context;
    }
  /**
   * This constructor leaves mGroupList null, so getDataItemCount reports 0 until setGroupList is
   * called.
   */
  public AddRelationGroupAdapter(Context context) {

    this.mContext = context;
  }

    public List<IMGroupModel> getGroupList() {
      return mGroupList;
    }

    public void setGroupList(List<IMGroupModel> groupList) {
      this.mGroupList = groupList;
    }

    @Override
    public int getDataItemCount() {
      return mGroupList == null ? 0 : mGroupList.size();
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_contact_group_item,parent,false);
        return new GroupViewHolder(view,mContext);
    }


  @Override
  public void onBindItemViewHolder(AliViewHolder viewHolder, final int position) {

    final IMGroupModel groupModel = mGroupList.get(position);

    final GroupViewHolder groupHolder = (GroupViewHolder) viewHolder;
    // The row is left with its earlier contents when the model or the name view is missing.
    if (groupModel == null){
      return;
    }
    if(groupHolder.groupName == null){
      return;
    }

    // show name
    groupHolder.groupName.setText(groupModel.getGroupName());
    // Both branches set the state because recycled holders keep the checked state of the row they
    // showed before.
    if (selectedPosition==position){
      groupHolder.checkBox.setChecked(true);
    }else {
      groupHolder.checkBox.setChecked(false);
    }

    // All three listeners do the same thing so a tap anywhere on the row selects it. For example,
    // with row 0 selected, tapping row 2 sets selectedPosition to 2, and the full rebind unchecks
    // row 0 and checks row 2.
    groupHolder.checkBoxGroup.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectedPosition = position;
        notifyDataSetChanged();
      }
    });

    groupHolder.checkBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectedPosition = position;
        notifyDataSetChanged();
      }
    });

    groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectedPosition = position;
        notifyDataSetChanged();
      }
    });
  }

  /**
   * Returns null while nothing has been selected.
   */
  public IMGroupModel getSelectGroup(){
    if (selectedPosition<0){
      return null;
    }
    return mGroupList.get(selectedPosition);
  }

    protected static class GroupViewHolder extends AliViewHolder{

      TextView groupName;
      View line;
      CheckBox checkBox;
      ViewGroup checkBoxGroup;
        Context mContext;
        public GroupViewHolder(View itemView,Context context) {
            super(itemView);
            mContext = context;
        }

        /**
         * Looks up the name, checkbox, its container and the divider from the item layout.
         */
        @Override
        public void initViews(View containView) {

            line = containView.findViewById(R.id.item_bottom_line);
            groupName = (TextView)containView.findViewById(R.id.im_group_name);
            checkBox = (CheckBox)containView.findViewById(R.id.im_group_choose_box);
            checkBoxGroup = (ViewGroup)containView.findViewById(R.id.im_group_choose_layout);
        }
    }

}
