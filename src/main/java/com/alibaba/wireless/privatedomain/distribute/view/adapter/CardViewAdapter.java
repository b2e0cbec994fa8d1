/*
 * Feeds a recycler list of picture thumbnails from a list of image location strings, one row per
 * string. Each bound row loads its string into the row's image at a 90 dp square request size,
 * treating anything that does not start with http or // as a local file. Taps are reported by row
 * position to an optional listener.
 */
package com.alibaba.wireless.privatedomain.distribute.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Tools;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;
import com.taobao.phenix.request.SchemeInfo;

import java.util.ArrayList;

public class CardViewAdapter extends AliRecyclerAdapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<String> mData;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public CardViewAdapter(Context context) {

        mLayoutInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();

    }

    /**
     * A null list is ignored and the current rows stay; otherwise the caller's list itself is
     * kept, so getData returns that same object.
     */
    public void setData(ArrayList<String> data) {

        if (data == null) {
            return;
        }

        mData = data;
        notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    @Override
    public int getDataItemCount() {
        return mData.size();
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                int viewType) {
        View root = mLayoutInflater.inflate(
                R.layout.multi_pic_share_item_layout, parent, false);
        return new PicViewHolder(root);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder holder, final int position) {
        PicViewHolder viewHolder = (PicViewHolder) holder;
        viewHolder.setImageView(mData.get(position));

        // The listener is read at click time, so one set after binding still gets taps; the index
        // reported is the position this row had when it was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

    }

    public class PicViewHolder extends AliRecyclerAdapter.AliViewHolder {

        private ImageService imageService;
        private AlibabaImageView imageView;

        public void initViews(View itemView) {
            this.imageView = (AlibabaImageView) itemView.findViewById(R.id.image);
        }

        public PicViewHolder(View root) {
            super(root);
            imageService = ServiceManager.get(ImageService.class);

        }

        /**
         * resId holds an image location, not a resource id. For example /storage/a.jpg is wrapped
         * by SchemeInfo.wrapFile, while a value starting with http or // is passed unchanged.
         */
        public void setImageView(String resId) {
            String url = resId;
            if (!resId.startsWith("http") && !resId.startsWith("https") && !resId.startsWith("//")) {
                url = SchemeInfo.wrapFile(resId);
            }
            imageService.bindImage(imageView, url, Tools.dip2px(90), Tools.dip2px(90));
        }
    }
}
