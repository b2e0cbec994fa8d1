/*
 * Feeds a list of tags to a RecyclerView, drawing each tag's name in a tag_item row. The list is
 * set from outside with setList, which does not notify the view, so the caller must call
 * notifyDataSetChanged afterwards.
 */
package com.alibaba.wireless.im.ui.widget.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.panel.Tag;
import com.alibaba.wireless.wangwang.R;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    private Context mContext;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public List<Tag> getList() {
        return mList;
    }

    public void setList(List<Tag> list) {
        this.mList = list;
    }

    /**
     * May be null; getItemCount then reports 0, so no rows are bound.
     */
    private List<Tag> mList;

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_item, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // position stays below getItemCount, so this get stays in range as long as the list is not
        // changed without notifying.
        Tag data = mList.get(position);
        holder.name.setText(data.getName());
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        static {
            Dog.watch(135, "com.alibaba.wireless:divine_ww");
        }

        public TagViewHolder(View itemView) {
            super(itemView);
            // The row's TextView is looked up once here and reused each time the holder is
            // recycled.
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

}
