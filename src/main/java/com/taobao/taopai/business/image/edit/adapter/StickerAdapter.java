/*
 * Binds a list of pasters into a RecyclerView, with one ImageView per row whose image URL is
 * loaded through ImageSupport. Taps on the image are reported through an
 * AdapterView.OnItemClickListener, reusing that interface with a null parent and with the adapter
 * position passed as both position and id.
 */
package com.taobao.taopai.business.image.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.edit.entities.Paster;
import com.taobao.taopai.embed.ImageSupport;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so the one-argument constructor gives zero items. The two-argument constructor
     * swaps in the caller's list, kept by reference.
     */
    private List<Paster> mStickers = new ArrayList<>();
    private LayoutInflater mInflater;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public StickerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public StickerAdapter(Context context, List<Paster> pasters) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mStickers = pasters;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = mInflater.inflate(R.layout.taopai_bottom_sticker_item, parent, false);
        return new StickerViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        Paster paster = mStickers.get(position);
        // Only the image is bound per row; the click handler is set once in the holder, so
        // recycled holders need no re-binding.
        ImageSupport.setImageUrl(holder.mImageView, paster.getImgUrl());
    }

    @Override
    public int getItemCount() {
        return mStickers.size();
    }

    /**
     * Indexes straight into the list, so a position outside it throws as List.get does.
     */
    public Paster getItem(int position) {
        return mStickers.get(position);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;

        public StickerViewHolder(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.sticker_imageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is read at tap time, so it follows the holder's current row
                        // after items move.
                        mOnItemClickListener.onItemClick(null, v, getAdapterPosition(), getAdapterPosition());
                    }
                }
            });
        }
    }
}
