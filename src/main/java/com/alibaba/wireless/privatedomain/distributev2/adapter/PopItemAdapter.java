/*
 * Lists offers, each with an image and a title, for a popup. The first row shows a down indicator,
 * and the row at clickPosition is drawn in the highlight colour when checked is true. A click only
 * sends the row's position to OnPopItemClickListener and changes no state here. To move the
 * highlight, the caller must call setClickPosition and then refresh the adapter. Until then,
 * clickPosition is 0 and checked is false, so no row is highlighted.
 */
package com.alibaba.wireless.privatedomain.distributev2.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.alibaba.wireless.privatedomain.distributev2.bean.OfferInfosBean;
import com.alibaba.wireless.seller.R;
import com.taobao.phenix.request.SchemeInfo;

import java.util.List;

public class PopItemAdapter extends RecyclerView.Adapter<PopItemAdapter.Holder> {

    private List<OfferInfosBean> mList;
    private RecyclerView  recyclerView;
    private OnPopItemClickListener onItemClickListener;
    private Context context;
    /**
     * Together with checked, this field is read only in onBindViewHolder to decide the title
     * colour of one row.
     */
    private int clickPosition;
    private boolean checked;

    public PopItemAdapter(Context context, List<OfferInfosBean> list) {
        this.mList = list;
        this.context = context;
    }

    /**
     * Only stores the values. Rows already on screen keep their colours until they are bound
     * again.
     */
    public void setClickPosition(int position, boolean checked){
        this.clickPosition = position;
        this.checked = checked;
    }


    @NonNull
    @Override
    public PopItemAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_item_layout, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        OfferInfosBean bean = mList.get(position);
        // A null bean binds nothing, including the click listener.
        if (bean != null){
            // An empty image or title is skipped rather than cleared.
            if (!TextUtils.isEmpty(bean.image)){
                holder.setImageView(bean.image);
            }
            if (!TextUtils.isEmpty(bean.title)){
                holder.tvv.setText(bean.title);
            }

            // Only the first row ever shows the down indicator.
            if (position == 0){
                holder.image_select_down.setVisibility(View.VISIBLE);
            } else {
                holder.image_select_down.setVisibility(View.GONE);
            }

            // Every row that isn't the clicked one is reset to the normal colour, so a recycled
            // holder drops an earlier highlight.
            if (position == clickPosition){
                if (checked){
                    holder.tvv.setTextColor(context.getResources().getColor(R.color.color_FF4000));
                } else {
                    holder.tvv.setTextColor(context.getResources().getColor(R.color.color_222222));
                }
            } else {
                holder.tvv.setTextColor(context.getResources().getColor(R.color.color_222222));
            }
            holder.rel_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured at bind time. Whether the row becomes
                        // checked is left to the caller.
                        onItemClickListener.onPopItemClick(position);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置item点击事件
     *
     * @param onItemClickListener
     */
    public void setPoptOnItemClickListener(OnPopItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 自定义item点击事件监听器
     */
    public interface OnPopItemClickListener {
        //点击回调
        void onPopItemClick(int postion);
    }



    class Holder extends RecyclerView.ViewHolder {
        private ImageService imageService;
        private TextView tvv;
        private AlibabaImageView img;
        private RelativeLayout rel_select;
        private ImageView image_select_down;

        public Holder(View itemView) {
            super(itemView);
            imageService = ServiceManager.get(ImageService.class);
            tvv = itemView.findViewById(R.id.tvv);
            img = itemView.findViewById(R.id.img);
            rel_select = itemView.findViewById(R.id.rel_select);
            image_select_down = itemView.findViewById(R.id.image_select_down);
        }

        /**
         * A url that doesn't start with http, https or // is treated as a local path and wrapped
         * with SchemeInfo.wrapFile. The image is requested at 90dp by 90dp.
         */
        public void setImageView(String url){
            if(!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("//")){
                url = SchemeInfo.wrapFile(url);
            }
            imageService.bindImage(img, url, Tools.dip2px(90.0F), Tools.dip2px(90.0F));
        }
    }

}
