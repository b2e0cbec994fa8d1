/*
 * Shows a list of message categories, where each row holds the category name and one
 * SubCategoryItem for each child category. The caller sets the data with setList, and getItemCount
 * reports zero until a list is present. Each bind rebuilds the row's child views from scratch, so
 * a recycled row carries nothing over from the category it showed before. Click and delete
 * listeners are stored through setters and are held by the adapter.
 */
package com.alibaba.wireless.msg.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.msg.R;
import com.alibaba.wireless.msg.im.ui.widget.SubCategoryItem;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.List;

public class SimpleCategoryAdapter extends RecyclerView.Adapter<SimpleCategoryAdapter.CategoryViewHolder>{

    private List<MsgCategoryEntity> mList;
    private Context mContext;

    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    public List<MsgCategoryEntity> getList() {
        return mList;
    }

    public void setList(List<MsgCategoryEntity> mList) {
        this.mList = mList;
    }


    public SimpleCategoryAdapter(Context mContext){
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_system_message_categary_item, parent, false);
        MsgCategoryEntity entity = mList.get(viewType);

        return new CategoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // entity.children is iterated directly, so each category must have a non-null child list.
        MsgCategoryEntity entity = mList.get(position);
        holder.name.setText(entity.getName());
        // Clearing first stops a recycled row from stacking old children; for example, a row that
        // showed 3 children and is then bound to a category with 2 ends with 2 views, not 5.
        holder.subCategory.removeAllViews();
        for (final MsgCategoryEntity child : entity.children){
            // A new child view is built for every child at every bind, using the adapter's context
            // rather than the parent's.
            SubCategoryItem item = new SubCategoryItem(mContext);
            item.bindData(child);
            holder.subCategory.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null){
            return mList.size();
        }
        return 0;
    }

    /**
     * Both subviews are looked up once in the constructor and reused at every bind.
     */
    static class CategoryViewHolder  extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout subCategory;

        static {
            Dog.watch(340, "com.alibaba.wireless:divine_msg");
        }

        public CategoryViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            subCategory = view.findViewById(R.id.sub_category_layout);
        }
    }


    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;


    public interface OnItemClickListener{
        void onItemClick(int index, MsgCategoryEntity entity);
    }


    /**
     * Shares the method name onItemClick with the click interface but is a separate type, so a
     * class can implement both.
     */
    public interface OnItemDeleteListener{
        void onItemClick(int index, MsgCategoryEntity entity);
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
}
