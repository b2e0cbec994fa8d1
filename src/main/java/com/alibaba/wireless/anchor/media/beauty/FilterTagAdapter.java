/*
 * Shows beauty-filter categories as a row of selectable text labels and reports when the user taps
 * a category other than the current one. The selected label is the tag whose enable flag is set;
 * binding records its position as the previous selection. Taps only report the previous and new
 * positions through FilterTagInterface. The adapter never changes the enable flags itself, so the
 * listener must update them and refresh the adapter for the highlight to move.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.media.beauty.model.KBFilterTag;
import com.alibaba.wireless.seller.R;

import java.util.List;

public class FilterTagAdapter extends RecyclerView.Adapter<FilterTagAdapter.FilterTagViewHolder> {

    private Context mContext;
    private List<KBFilterTag> mFilterTagList;
    /**
     * Position of the enabled tag as last seen during binding; it stays at 0 until an enabled tag
     * is bound.
     */
    private int preSelectedIndex = 0;

    FilterTagInterface mFilterTagInterface;

    public FilterTagAdapter(Context context,List<KBFilterTag> filterTagList) {
        this.mContext = context;
        this.mFilterTagList = filterTagList;
    }

    @Override
    public FilterTagAdapter.FilterTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kb_item_beauty_tag, parent, false);
        FilterTagViewHolder holder = new FilterTagViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FilterTagViewHolder holder, final int position) {
        final KBFilterTag mFilterTag = mFilterTagList.get(position);
        // A null entry binds nothing, leaving the holder's earlier text and click listener in
        // place.
        if (mFilterTag == null) {
            return;
        }

        holder.mTagTextView.setText(mFilterTag.name);
        if (mFilterTag.enable) {
            preSelectedIndex = position;
        }
        holder.mTagTextView.setSelected(mFilterTag.enable);

        holder.mTagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on the already selected tag, or with no listener set, does nothing.
                if (mFilterTagInterface == null || preSelectedIndex == position) {
                    return;
                }
                mFilterTagInterface.onItemChoosed(preSelectedIndex, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterTagList.size();
    }

    public void setFilterTagInterface(FilterTagInterface FilterTagInterface) {
        this.mFilterTagInterface = FilterTagInterface;
    }

    /**
     * Called with the old and new positions of the tapped tag, for example (0, 2) when moving from
     * the first tag to the third.
     */
    public interface FilterTagInterface {
        public void onItemChoosed(int previousIndex, int currentIndex);
    }

    public class FilterTagViewHolder extends RecyclerView.ViewHolder {

        private TextView mTagTextView;

        public FilterTagViewHolder(View itemView) {
            super(itemView);
            mTagTextView = (TextView) itemView.findViewById(R.id.filter_tag_textview);
        }
    }
}
