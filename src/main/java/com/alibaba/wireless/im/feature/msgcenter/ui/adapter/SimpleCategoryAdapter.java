/*
 * Lists top-level message categories. Each row shows a category name above a container holding one
 * CategoryItem view for each child category. The class extends the plain RecyclerView adapter, so
 * the holder resolves its views in its constructor. The data comes from setList, and a null list
 * gives zero rows.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.feature.msgcenter.ui.widget.CategoryItem;
import com.alibaba.wireless.seller.R;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.List;

public class SimpleCategoryAdapter extends RecyclerView.Adapter<SimpleCategoryAdapter.CategoryViewHolder> {

    private Context mContext;
    private List<MsgCategoryEntity> mList;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public List<MsgCategoryEntity> getList() {
        return mList;
    }

    public void setList(List<MsgCategoryEntity> list) {
        this.mList = list;
    }


    public SimpleCategoryAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_system_message_categary_item,parent,false);
        final MsgCategoryEntity item = mList.get(viewType);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final MsgCategoryEntity item = mList.get(position);
        holder.name.setText(item.getName());
        // The children from the previous bind are removed first; without this step, a recycled row
        // would gain another set of child views on each bind.
        holder.subCategory.removeAllViews();

        // A new CategoryItem is built from mContext and bound for each child on every bind. The
        // loop needs item.children to be non-null; an empty list leaves the container empty.
        for (MsgCategoryEntity entity:item.children){
            CategoryItem categoryItem = new CategoryItem(mContext);
            categoryItem.bindData(entity);
            holder.subCategory.addView(categoryItem);
        }

    }

    @Override
    public int getItemCount() {
        // A null list, as before setList is called, counts as zero rows.
        if (mList != null){
            return mList.size();
        }else {
            return 0;
        }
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
        void onItemClick(int position,MsgCategoryEntity entity);
    }
    public interface OnItemDeleteListener{
        void onItemClick(int position,MsgCategoryEntity entity);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        LinearLayout subCategory;

        /**
         * Views are found once here and reused by every later bind of this holder.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            subCategory = itemView.findViewById(R.id.sub_category_layout);
        }
    }

}
