/*
 * Shows paster group names as a list with one selected index, starting at 0. Tapping a row calls
 * setSelected, which acts only when the index changes: it stores the index, rebinds every row so
 * the highlight moves, and notifies the OnGroupSelectedListener. Each row but the last shows a
 * divider.
 */
package com.taobao.taopai.business.image.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.edit.entities.PasterGroup;

import java.util.ArrayList;
import java.util.List;

public class StickerGroupAdapter extends RecyclerView.Adapter<StickerGroupAdapter.StickerGroupViewHolder> {

    private List<PasterGroup> mStickerGroups = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Not reset by replace, so after new data the same index stays selected.
     */
    private int mSelectedPosition = 0;

    private OnGroupSelectedListener mOnGroupSelectedListener;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public StickerGroupAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    public void replace(List<PasterGroup> data) {
        mStickerGroups = data;
        notifyDataSetChanged();
    }

    public void setOnGroupSelectedListener(OnGroupSelectedListener onGroupSelectedListener) {
        this.mOnGroupSelectedListener = onGroupSelectedListener;
    }

    /**
     * Selecting the current index again does nothing: no rebind and no callback. Calling it from
     * code fires the listener just as a tap does.
     */
    public void setSelected(int position) {
        if (mSelectedPosition != position) {
            mSelectedPosition = position;
            // A full rebind clears the old highlight and sets the new one in one pass.
            notifyDataSetChanged();
            if (mOnGroupSelectedListener != null) {
                mOnGroupSelectedListener.onGroupSelected(position);
            }
        }
    }

    @Override
    public StickerGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = mInflater.inflate(R.layout.taopai_bottom_sticker_group_item, parent, false);
        return new StickerGroupViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(StickerGroupViewHolder holder, int position) {
        PasterGroup group = mStickerGroups.get(position);
        holder.mTextView.setText(group.getName());
        holder.mTextView.setSelected(position == mSelectedPosition);
        // With 3 groups, rows 0 and 1 show a divider and row 2 hides it.
        holder.mDivider.setVisibility(position == mStickerGroups.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mStickerGroups.size();
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(int position);
    }

    public class StickerGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private View mDivider;
        private LinearLayout mStickerGroupLayout;

        public StickerGroupViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.group_image);
            mDivider = itemView.findViewById(R.id.divider);
            mStickerGroupLayout = itemView.findViewById(R.id.group_item);
            mStickerGroupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's position at tap time, so the tap goes through the same
                    // change check and callback as a selection made from code.
                    setSelected(getAdapterPosition());
                }
            });
        }
    }

}
