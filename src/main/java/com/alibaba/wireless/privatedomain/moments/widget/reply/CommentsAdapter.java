/*
 * Shows a list of strings as clickable text rows and, on a tap, hands the text shown in the tapped
 * row to an OnCommentClickListener. setData swaps in a new list and redraws every row. Until
 * setData is called the list is null and the adapter reports no rows.
 */
package com.alibaba.wireless.privatedomain.moments.widget.reply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {
    private List<String> mData;
    private OnCommentClickListener mListener;
    private Context mContext;

    public CommentsAdapter(Context context, OnCommentClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, then redraws all rows.
     */
    public void setData(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.comment_item_layout, null);
        CommentViewHolder holder = new CommentViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder commentViewHolder, int position) {
        // The click listener is rebuilt on each bind and reads the view's current text at click
        // time, so it passes whatever this row shows. A null listener makes taps do nothing.
        commentViewHolder.text.setText(mData.get(position));
        commentViewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && v instanceof TextView) {
                    mListener.onClick(((TextView) v).getText().toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public CommentViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    public interface OnCommentClickListener {
        void onClick(String content);
    }
}
