/*
 * Shows a recycler list of share channels, each row built from a ChannelData's icon resource id
 * and title. Binding sets the icon and text, then picks one of two layouts: for the channel whose
 * title equals the literal checked in onBindItemViewHolder, the icon and row margin get fixed
 * pixel sizes; for every other title, the sizes the holder read from its inflated layout are put
 * back. Taps report both the row position and the channel title to an optional
 * OnChannelClickListener.
 */
package com.alibaba.wireless.privatedomain.distribute.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.privatedomain.distribute.view.ShareChannelView;
import com.alibaba.wireless.privatedomain.distribute.view.listener.OnChannelClickListener;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.ArrayList;

public class ChannelViewAdapter extends AliRecyclerAdapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<ShareChannelView.ChannelData> mData;
    private OnChannelClickListener mListener;

    public void setListener(OnChannelClickListener listener) {
        mListener = listener;
    }

    public ChannelViewAdapter(Context context) {

        mLayoutInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();

    }

    /**
     * Null is ignored; otherwise the caller's list is kept by reference and every row is rebound.
     */
    public void setData(ArrayList<ShareChannelView.ChannelData> data) {

        if (data == null) {
            return;
        }

        mData = data;
        notifyDataSetChanged();
    }

    public ArrayList<ShareChannelView.ChannelData> getmData() {
        return mData;
    }

    @Override
    public int getDataItemCount() {
        return mData.size();
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                int viewType) {
        View root = mLayoutInflater.inflate(R.layout.share_channel_item_layout, parent, false);
        ChannelViewHolder holder = new ChannelViewHolder(root);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder holder, final int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        viewHolder.setImageView(mData.get(position).iconId);
        viewHolder.setTitle(mData.get(position).title);

        // Rows are recycled, so both branches must set every size they touch; without the else
        // branch, a holder first bound to this channel would keep the fixed sizes when reused for
        // another.
        if ("微信".equals(mData.get(position).title)) {
            ViewGroup.LayoutParams layoutParams =  viewHolder.imageView.getLayoutParams();
            // Raw pixel values: LayoutParams sizes and margins are in pixels, so these do not
            // scale with screen density.
            layoutParams.width = 87;
            layoutParams.height = 75;
            viewHolder.imageView.setLayoutParams(layoutParams);

            // A fresh params object is used instead of editing the current one, so the
            // defaultMainParams object saved by the holder stays unchanged for the else branch to
            // restore.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.leftMargin = 44;
            viewHolder.lin_main.setLayoutParams(layoutParams2);
        } else {
            ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
            layoutParams.width = viewHolder.defaultIconWidth;
            layoutParams.height = viewHolder.defaultIconHeight;
            viewHolder.imageView.setLayoutParams(layoutParams);
            viewHolder.lin_main.setLayoutParams(viewHolder.defaultMainParams);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The title is read from mData at click time, using the position from bind
                    // time.
                    mListener.onChannelClick(position, mData.get(position).title);
                }
            }
        });

    }

    public class ChannelViewHolder extends AliRecyclerAdapter.AliViewHolder {

        private AlibabaImageView imageView;
        private TextView textView;
        private LinearLayout lin_main;
        /**
         * Icon size and container params as inflated, read in initViews before any bind changes
         * them.
         */
        private int defaultIconWidth;
        private int defaultIconHeight;
        private ViewGroup.LayoutParams defaultMainParams;

        public void initViews(View itemView) {
            this.imageView = (AlibabaImageView) itemView.findViewById(R.id.image);
            this.textView = (TextView) itemView.findViewById(R.id.text);
            lin_main = (LinearLayout)itemView.findViewById(R.id.lin_main);
            defaultIconWidth = imageView.getLayoutParams().width;
            defaultIconHeight = imageView.getLayoutParams().height;
            defaultMainParams = lin_main.getLayoutParams();
        }

        public ChannelViewHolder(View root) {
            super(root);
        }

        public void setImageView(int resId) {
            imageView.setImageResource(resId);
        }

        public void setTitle(String title) {
            textView.setText(title);
        }
    }
}
