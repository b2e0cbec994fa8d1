/*
 * RecyclerView adapter that shows each Tag's name in a row inflated from tag_item. setList only
 * swaps the list reference and calls no notify method, so the RecyclerView redraws only after one
 * of the adapter's notify methods is called.
 */
package com.alibaba.wireless.im.feature.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.feature.panel.service.Tag;
import com.alibaba.wireless.seller.R;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    private List<Tag> mList;
    private Context mContext;

    public List<Tag> getList() {
        return mList;
    }

    public void setList(List<Tag> list) {
        mList = list;
    }

    public TagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are resolved, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_item, parent, false);
        return new TagViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        Tag item = mList.get(position);
        holder.name.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never asked to index into a
        // null list.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Caches the name TextView once per holder, so binding does not repeat the findViewById
     * lookup.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public TagViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
