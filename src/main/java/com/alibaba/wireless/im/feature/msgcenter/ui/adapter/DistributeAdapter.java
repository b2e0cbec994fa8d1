/*
 * Shows a list of DistributeItem rows, each with a name, an icon loaded through the image service,
 * an optional category header and an on/off switch image. The list comes from setList, and the row
 * count treats a null list as empty. Binding draws the switch from the item's notify flag. Tapping
 * the switch flips that flag on the item itself, sends the new value to SystemMessageService under
 * the item's id and redraws the switch, so the list object holds the current state.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.feature.msgcenter.model.DistributeItem;
import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.List;

public class DistributeAdapter extends AliRecyclerAdapter{

    private Context mContext;
    /**
     * Stored as given, not copied, so flags toggled by the switch stay in the caller's list and
     * are read on the next bind.
     */
    private List<DistributeItem> mList;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;
    private ImageService mImageService;

    public List<DistributeItem> getList() {
        return mList;
    }

    public void setList(List<DistributeItem> list) {
        this.mList = list;
    }


    public DistributeAdapter(Context context){
        this.mContext = context;
        // The image service is looked up once here and reused for every bind.
        mImageService = ServiceManager.get(ImageService.class);
    }

    @Override
    public int getDataItemCount() {
        // A null list, as before setList is called, is reported as zero data rows.
        if (mList != null){
            return mList.size();
        }else {
            return 0;
        }
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_message_distibute_item,parent,false);
        return new DistributeHolder(view);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder baseHolder, final int position) {
        // The switch listener below captures this item object rather than the position, so a tap
        // always updates the entry that was bound.
        final DistributeItem item = mList.get(position);
        DistributeHolder holder = (DistributeHolder)baseHolder;

        holder.name.setText(item.getName());
        mImageService.bindImage(holder.icon,item.getIcon());
        if (item.isNotify()){
            holder.switchDistribute.setImageDrawable(mContext.getDrawable(R.drawable.im_switch_button_open));
        }else {
            holder.switchDistribute.setImageDrawable(mContext.getDrawable(R.drawable.im_switch_button_close));
        }

        // Only items flagged top show the header with their parent's name. The else branch sets
        // GONE so a recycled row does not keep a header from an earlier item.
        if (item.isTop()){
            holder.category.setVisibility(View.VISIBLE);
            holder.category.setText(item.getParentName());
        }else {
            holder.category.setVisibility(View.GONE);
        }




        // Set on every bind, replacing the listener from the view's previous item, so a recycled
        // switch toggles the item it now shows.
        holder.switchDistribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so the service call and the icon both use the new
                // state. For example, an item with notify true becomes false,
                // setCategoryNotify(id, false) is called and the close drawable is shown.
                item.setNotify(!item.isNotify());
                SystemMessageService.getInstance().setCategoryNotify(item.getId(),item.isNotify());
                if (item.isNotify()){
                    holder.switchDistribute.setImageDrawable(mContext.getDrawable(R.drawable.im_switch_button_open));
                }else {
                    holder.switchDistribute.setImageDrawable(mContext.getDrawable(R.drawable.im_switch_button_close));
                }
            }
        });

    }


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, DistributeItem item);
    }
    public interface OnItemDeleteListener{
        void onItemClick(int position, DistributeItem item);
    }


    static class DistributeHolder extends AliViewHolder{

        TextView name;
        AlibabaImageView icon;
        ImageView switchDistribute;
        TextView category;

        public DistributeHolder(View itemView) {
            super(itemView);

        }

        /**
         * Resolves the four row views by id in the inflated layout; the binder casts the holder to
         * this class and writes to these fields.
         */
        @Override
        public void initViews(View itemView) {
            name = itemView.findViewById(R.id.name);
            switchDistribute = itemView.findViewById(R.id.distribute_switch_btn);
            icon = itemView.findViewById(R.id.icon);
            category = itemView.findViewById(R.id.category_name);
        }
    }
}
