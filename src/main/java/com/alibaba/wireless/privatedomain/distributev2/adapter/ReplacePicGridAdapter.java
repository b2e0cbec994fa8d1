/*
 * Shows a grid of pictures where each selected picture carries a number in its badge, stored in
 * its bean's position field. The numbers give the order of selection and run from 1 to the number
 * of selected pictures. Selecting appends the next number through setTvPosition. Unselecting goes
 * through cancleSelect, which closes the gap by shifting higher numbers down and rebinding those
 * rows. A click keeps between 1 and 9 pictures selected, shows a toast when it is refused, and
 * otherwise reports the position and new state through OnItemClickListener.
 */
package com.alibaba.wireless.privatedomain.distributev2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ReplacePicGridAdapter extends RecyclerView.Adapter<ReplacePicGridAdapter.Holder> {

    private List<DistributeBean> mList;

    private RecyclerView  recyclerView;


    private OnItemClickListener onItemClickListener;

    private Context context;

    public ReplacePicGridAdapter(Context context, List<DistributeBean> list) {
        this.mList = list;
        this.context = context;
    }


    @NonNull
    @Override
    public ReplacePicGridAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.replace_gride_item_recyclerview, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final DistributeBean bean = mList.get(position);
        holder.setImageView(bean.getApplyimageUrl());
        // The badge text comes from the number stored in the bean, so it survives holder reuse and
        // the rebinding done by cancleSelect.
        if (bean.isSelect()){
            holder.image_select_position.setVisibility(View.VISIBLE);
            holder.image_check_status.setImageDrawable(context.getDrawable(R.drawable.bg_update_select));
            holder.image_select_position.setText(String.valueOf(bean.getPosition()));
        }else {
            holder.image_select_position.setVisibility(View.GONE);
            holder.image_check_status.setImageDrawable(context.getDrawable(R.drawable.image_nomal_check));
        }

        holder.rel_replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks change nothing.
                if (onItemClickListener != null) {

                    if (bean.isSelect()){//处于打开的状态
                        //判断是否少于一枚
                        int count = 0;
                        for (int i = 0; i < mList.size(); i++){
                            if (mList.get(i).isSelect()){
                                count ++;
                            }
                        }
                        // The clicked bean is itself selected, so a count of 1 means it is the
                        // last one and must stay selected.
                        if (count <= 1){
                            ToastUtil.showToast("至少选择一张素材");
                        } else {
                            bean.setSelect(false);
                            mList.get(position).setSelect(false);
                            holder.image_select_position.setVisibility(View.GONE);
                            holder.image_check_status.setImageDrawable(context.getDrawable(R.drawable.image_nomal_check));
                            // Runs after the flag is cleared but while this bean still holds its
                            // old number, which cancleSelect reads as the gap to close.
                            cancleSelect(position);
                            onItemClickListener.onItemClick(position, false);
                        }
                    } else {
                        // A count above 8 means 9 are already selected, so a tenth selection is
                        // refused.
                        if (maxcheck() > 8){
                            ToastUtil.showToast("最多选择9张图片");
                        }else {
                            // The flag is set before setTvPosition so that its count includes this
                            // picture. Example: with 2 already selected, the count becomes 3 and
                            // the badge shows 3.
                            bean.setSelect(true);
                            mList.get(position).setSelect(true);
                            holder.image_select_position.setVisibility(View.VISIBLE);

                            holder.image_check_status.setImageDrawable(context.getDrawable(R.drawable.bg_update_select));
                            holder.image_select_position.setText(String.valueOf(setTvPosition(position)));
                            onItemClickListener.onItemClick(position, true);
                        }
                    }

                }
            }
        });
    }

    //获取当前选中的position
    private int setTvPosition(int currentPosition){
        int select = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()){
                select ++;
            }
        }
        mList.get(currentPosition).setSelect(true);
        mList.get(currentPosition).setPosition(select);
        return select;
    }

    //取消选中时所剩选中图片的position
    private void cancleSelect(int selectPosition){
        int currentPosition = mList.get(selectPosition).getPosition();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()){//处于选中状态的item
                int position = mList.get(i).getPosition();
                if (position > currentPosition){
                    mList.get(i).setPosition(position - 1);
                    // Rebinding the changed rows updates their badges. The clicked row itself was
                    // updated directly by the caller.
                    notifyItemChanged(i);
                }
            }
        }

    }
    //最多可选9枚
    private int maxcheck(){
        // Counts the selected beans. The click handler compares the result against the limit of 9.
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()){
                count ++;
            }
        }
        return count;
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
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

        private ImageView image_check_status;
        private RelativeLayout rel_replace;
        private TextView image_select_position;

        public Holder(View itemView) {
            super(itemView);
            imageService = ServiceManager.get(ImageService.class);
            mImageIv = itemView.findViewById(R.id.item_image);
            image_check_status = itemView.findViewById(R.id.image_check_status);
            rel_replace = itemView.findViewById(R.id.rel_replace);
            image_select_position = itemView.findViewById(R.id.image_select_position);
        }

        /**
         * A url that doesn't start with http, https or // is wrapped as a local file with
         * SchemeInfo.wrapFile before loading at 90dp by 90dp.
         */
        public void setImageView(String url){
            if(!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("//")){
                url = SchemeInfo.wrapFile(url);
            }
            imageService.bindImage(mImageIv, url, Tools.dip2px(90.0F), Tools.dip2px(90.0F));
        }
    }
}
