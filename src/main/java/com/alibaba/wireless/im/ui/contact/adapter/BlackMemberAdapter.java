/*
 * Renders contacts as rows with an avatar, an optional section header and names. A contact with a
 * headPath gets its avatar loaded through ImageService, and one without gets a default drawable.
 * The first contact of a section shows the section letter and hides the divider. A remark name,
 * when present, becomes the main title with the show name beneath it. A tap on a row is forwarded
 * to ItemClick along with its position, view and model.
 */
package com.alibaba.wireless.im.ui.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class BlackMemberAdapter  extends RecyclerView.Adapter<BlackMemberAdapter.BlackMemberHolder>{
  /**
   * Starts empty so getItemCount is 0 before data arrives. The setter keeps the caller's list
   * reference instead of copying it.
   */
  protected List<IMContactModel> mContactsData = new ArrayList<IMContactModel>();
  protected ItemClick mItemClick;

  private Context mContext;
  private ImageService mImageService;

  public void setItemClick(ItemClick itemClick) {
    this.mItemClick = itemClick;
  }

  public List<IMContactModel> getmContactsData() {
    return mContactsData;
  }

  /**
   * Does not notify the adapter, so the caller must refresh the view after replacing the data.
   */
  public void setmContactsData(final List<IMContactModel> mContactsData) {
    this.mContactsData = mContactsData;
  }

  public BlackMemberAdapter(Context context){
    this.mContext = context;
    // The image service is looked up once and reused for every row.
    this.mImageService = ServiceManager.get(ImageService.class);
  }

  @Override
  public BlackMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_contacts_list_item,parent,false);
    return new BlackMemberHolder(view);
  }

  @Override
  public void onBindViewHolder(BlackMemberHolder holder, int position) {
    IMContactModel contactModel = mContactsData.get(position);

    if (contactModel == null){
      return;
    }

    String headPath = contactModel.getHeadPath();
    // A null or empty path falls back to the default avatar resource.
    if(TextUtils.isEmpty(headPath)){
      if(holder.headImg!=null){
        holder.headImg.setImageResource(R.drawable.wave_avatar_online_small);
      }
    }else{
      mImageService.bindImage(holder.headImg, headPath);
    }
    // Both views are set in each branch because a recycled holder may still show the header or
    // divider of another row.
    if (contactModel.getIsFirstItem()){
      holder.line.setVisibility(View.GONE);
      holder.sectionTv.setVisibility(View.VISIBLE);
      holder.sectionTv.setText(contactModel.getSectionIndex());
    }else {
      holder.line.setVisibility(View.VISIBLE);
      holder.sectionTv.setVisibility(View.GONE);
    }

    //contact have showName and remarkName
    if (!TextUtils.isEmpty(contactModel.getRemarkName())) {
      holder.show_name.setText(contactModel.getRemarkName());
      holder.sub_name.setVisibility(View.VISIBLE);
      holder.sub_name.setText(contactModel.getShowName());
    } else {
      holder.show_name.setText(contactModel.getShowName());
      holder.sub_name.setVisibility(View.GONE);
    }

    // The listener captures this bind's position and model and does nothing while no ItemClick is
    // set.
    holder.itemView.setOnClickListener((view) -> {
      if(mItemClick != null){
        mItemClick.onItemClick(position, holder.itemView,contactModel);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mContactsData.size();
  }

  public static class BlackMemberHolder extends RecyclerView.ViewHolder {

    TextView sectionTv;
    AlibabaImageView headImg;
    TextView show_name;
    TextView sub_name;
    View line;

    Context mContext;

    /**
     * Views are resolved once when the holder is created.
     */
    public BlackMemberHolder(View itemView) {
      super(itemView);
      initViews(itemView);
    }

    public void initViews(View containView) {

      line = containView.findViewById(R.id.item_bottom_line);
      sectionTv = (TextView)containView.findViewById(R.id.item_first_character_tv);
      headImg = (AlibabaImageView)containView.findViewById(R.id.item_contact_avatar);
      show_name = (TextView)containView.findViewById(R.id.item_show_name);
      sub_name = (TextView)containView.findViewById(R.id.item_sub_name);
    }

  }

}
