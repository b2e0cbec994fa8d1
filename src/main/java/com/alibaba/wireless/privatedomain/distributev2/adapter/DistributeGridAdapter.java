/*
 * Shows a grid of images and videos to pick from, where each cell's check icon mirrors the
 * selected flag of its DistributeBean in the list the caller passes in. A click on a cell's select
 * area flips that flag in place, changes the icon at once, and reports the position and the new
 * state through OnItemClickListener. The last selected item can't be unselected, so at least one
 * item stays selected. Because the flags live in the shared beans, the caller sees each change in
 * its own list.
 */
package com.alibaba.wireless.privatedomain.distributev2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Tools;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.privatedomain.distributev2.bean.DistributeBean;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.phenix.request.SchemeInfo;

import java.util.List;

public class DistributeGridAdapter extends RecyclerView.Adapter<DistributeGridAdapter.Holder> {

    private List<DistributeBean> mList;
    private RecyclerView  recyclerView;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public DistributeGridAdapter(Context context, List<DistributeBean> list) {
        this.mList = list;
        this.context = context;
    }


    @NonNull
    @Override
    public DistributeGridAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gride_item_recyclerview, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // The check icon is set on every bind, in both branches, because a recycled holder may
        // still show the icon of another item.
        final DistributeBean bean = mList.get(position);
        if (bean.isSelect()){
            holder.image_check_status.setImageDrawable(context.getDrawable(R.drawable.image_check_share));
        } else {
            holder.image_check_status.setImageDrawable(context.getDrawable(R.drawable.image_nomal_check));
        }

          // A video cell shows the video overlay and loads the video thumbnail. Any other cell
          // loads the image URL and hides the overlay.
          if (bean.isVideo()){//是视频
              holder.image_video_thum.setVisibility(View.VISIBLE);
              holder.setImageView(bean.getVideoThum());
          } else {
              holder.setImageView(bean.getApplyimageUrl());
              holder.image_video_thum.setVisibility(View.GONE);
          }

        // A new listener is set on each bind, so it closes over the bean and position this holder
        // now shows.
        holder.rel_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing at all, not even a toggle.
                if (onItemClickListener != null) {
                    if (bean.isSelect()){//处于打开的状态
                        //判断是否少于一枚
                        int count = 0;
                        // The bean being unselected counts itself, so the count is at least 1. A
                        // count of 1 means it is the only selected item.
                        for (int i = 0; i < mList.size(); i++){
                            if (mList.get(i).isSelect()){
                                count ++;
                            }
                        }
                        // Example: with two items selected, a click unselects one and one stays; a
                        // further click on that last one only shows the toast.
                        if (count <= 1){
                            ToastUtil.showToast("至少选择一张素材");
                        } else {
                            // Only the bean and this holder's icon change; no notify call is made,
                            // since the icon is updated directly.
                            bean.setSelect(false);
                            holder.image_check_status.setImageDrawable(context.getDrawable(R.drawable.image_nomal_check));
                            onItemClickListener.onItemClick(position, false);
                        }
                    } else {
                        // Selecting has no upper limit in this adapter.
                        bean.setSelect(true);
                        holder.image_check_status.setImageDrawable(context.getDrawable(R.drawable.image_check_share));
                        onItemClickListener.onItemClick(position, true);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置item点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 自定义item点击事件监听器
     */
    public interface OnItemClickListener {
        //点击回调
        void onItemClick(int postion, boolean checked);
    }



    class Holder extends RecyclerView.ViewHolder {


        private ImageService imageService;
        private AlibabaImageView mImageIv;

        private ImageView image_video_thum;
        private ImageView image_check_status;
        private RelativeLayout rel_select;

        public Holder(View itemView) {
            super(itemView);
            imageService = ServiceManager.get(ImageService.class);
            mImageIv = itemView.findViewById(R.id.item_image);
            image_check_status = itemView.findViewById(R.id.image_check_status);
            rel_select = itemView.findViewById(R.id.rel_select);
            image_video_thum = itemView.findViewById(R.id.image_video_thum);
        }

        /**
         * Local paths are wrapped with SchemeInfo.wrapFile, while http, https and
         * protocol-relative URLs pass through unchanged. Every image is requested at 90dp by 90dp.
         */
        public void setImageView(String url){
            // A null or empty url clears the image view so a reused holder shows no earlier picture.
            if(TextUtils.isEmpty(url)){
                mImageIv.setImageDrawable(null);
            } else {
                if(!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("//")){
                    url = SchemeInfo.wrapFile(url);
                }
                imageService.bindImage(mImageIv, url, Tools.dip2px(90.0F), Tools.dip2px(90.0F));
            }

        }
    }
}
