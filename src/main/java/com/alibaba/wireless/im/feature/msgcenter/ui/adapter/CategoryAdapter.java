package com.alibaba.wireless.im.feature.msgcenter.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.alibaba.wireless.wangwang.util.widget.RedDotNew;
import com.taobao.orange.GlobalOrange;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context mContext;
    private List<MsgCategoryEntity> mList;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;
    private OnItemButtonKnowListener onItemButtonKnowListener;
    private ImageService mImageService;

    public List<MsgCategoryEntity> getList() {
        return mList;
    }

    public void setList(List<MsgCategoryEntity> list) {
        this.mList = list;
    }


    public CategoryAdapter(Context context){
        this.mContext = context;
        mImageService = ServiceManager.get(ImageService.class);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_message_categary_item,parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final MsgCategoryEntity item = mList.get(position);
        int unreadNum = 0;
        if (TextUtils.isEmpty(item.getLastMsg().getTitle())){
            holder.title.setText("暂无新消息");
            holder.des.setVisibility(View.GONE);
        }else {
            holder.title.setText(item.getLastMsg().getTitle());
            holder.des.setVisibility(View.VISIBLE);
        }
        holder.name.setText(item.getName());
        holder.des.setText(item.getLastMsg().getMsgPayload().getContent());

        try {
            unreadNum = Integer.parseInt(item.getUnreadNum());
            if (!TextUtils.isEmpty(item.getLastMsg().getSendTime())){
                long nowTime = Long.parseLong(item.getLastMsg().getSendTime());
                holder.time.setText(WWAliUtil.formatMsgDate(nowTime));
            }
        }catch (Exception e){
            holder.redDotNew.setNum(0);
        }

        mImageService.bindImage(holder.icon,item.getIcon());
        mImageService.bindImage(holder.picture,item.getLastMsg().getMsgPayload().picture);

        if (item.getNotDisturbRemind()){
            holder.disturb.setVisibility(View.VISIBLE);
        }else {
            holder.disturb.setVisibility(View.GONE);
        }

        holder.disturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> itemStr = new ArrayList<>();
                final boolean isNotify = "0".equals(item.getNotifyType());
                if (isNotify){
                    itemStr.add("免打扰");
                }else {
                    itemStr.add("取消免打扰");
                }
                WWAliUtil.showPopUpDialog((Activity) mContext, itemStr, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0){
                            SystemMessageService.getInstance().setCategoryNotify(Long.parseLong(item.getCateId()),!isNotify);
                            int num = Integer.parseInt(item.getUnreadNum());
                            item.notifyType = isNotify ? "1":"0";
                            if (isNotify){
                                holder.notify.setVisibility(View.VISIBLE);
                                holder.redDotNew.setNum(num);
                            }else {
                                holder.notify.setVisibility(View.GONE);
                                holder.redDotNew.setNum(num);
                            }
                        }
                    }
                });
            }
        });


        if ("0".equals(item.notifyType)){
            holder.notify.setVisibility(View.GONE);
            holder.redDotNew.setNum(unreadNum);
        }else {
            holder.notify.setVisibility(View.VISIBLE);
            holder.redDotNew.setNum(unreadNum,false);
        }


        int unreadcount = Integer.parseInt(item.getUnreadNum());
        long categoryId = Long.parseLong(item.cateId);
        Drawable bg2 = ContextCompat.getDrawable(GlobalOrange.context,R.drawable.rounded_background_unread);
        Drawable bg3 = ContextCompat.getDrawable(GlobalOrange.context,R.drawable.rounded_background_read);
        if (categoryId == 10&&unreadcount>0){
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.titleLayout.setBackground(bg2);
            holder.name.setTextColor(Color.parseColor("#ff0000"));
            holder.redDotNew.setNum(1,false);
            holder.txtKnow.setOnClickListener(view -> {
                holder.titleLayout.setBackground(bg3);
                holder.name.setTextColor(Color.parseColor("#999999"));
                if (onItemButtonKnowListener != null) {
                    onItemButtonKnowListener.onItemClick(position, item);
                }
            });
            holder.txtDetails.setOnClickListener(view -> {
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClick(position,item);
                }
            });
        }else if ( categoryId == 10){
            holder.buttonLayout.setVisibility(View.GONE);
            holder.titleLayout.setBackground(bg3);
            holder.name.setTextColor(Color.parseColor("#999999"));
            holder.redDotNew.setNum(0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<String> itemStr = new ArrayList<>();
                final boolean isNotify = "0".equals(item.getNotifyType());
                if (isNotify){
                    itemStr.add("免打扰");
                }else {
                    itemStr.add("取消免打扰");
                }
                WWAliUtil.showPopUpDialog((Activity) mContext, itemStr, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0){
                            int num = Integer.parseInt(item.getUnreadNum());
                            item.notifyType = isNotify ? "1":"0";
                            SystemMessageService.getInstance().setCategoryNotify(Long.parseLong(item.getCateId()),!isNotify);
                            if (isNotify){
                                holder.notify.setVisibility(View.VISIBLE);
                                holder.redDotNew.setNum(num,false);
                            }else {
                                holder.notify.setVisibility(View.GONE);
                                holder.redDotNew.setNum(num);
                            }
                        }
                    }
                });
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mList != null){
            return mList.size();
        }else {
            return 0;
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public void setOnItemButtonKnowListener(OnItemButtonKnowListener onItemButtonKnowListener){
        this.onItemButtonKnowListener = onItemButtonKnowListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position,MsgCategoryEntity entity);
    }
    public interface OnItemDeleteListener{
        void onItemClick(int position,MsgCategoryEntity entity);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        TextView name;
        TextView des;
        TextView time;
        ImageView icon;
        View status;
        ImageView picture;
        RedDotNew redDotNew;
        TextView disturb;
        ImageView notify;
        LinearLayout titleLayout;
        LinearLayout buttonLayout;
        TextView txtKnow;// 知道了
        TextView txtDetails;// 去处理


        public CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            des = itemView.findViewById(R.id.description);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.item_time);
            icon = itemView.findViewById(R.id.icon);
            picture = itemView.findViewById(R.id.picture);
            redDotNew = itemView.findViewById(R.id.redDot);
            disturb = itemView.findViewById(R.id.disturb);
            notify = itemView.findViewById(R.id.notify);
            txtKnow = itemView.findViewById(R.id.system_msg_item_know);
            txtDetails = itemView.findViewById(R.id.system_msg_item_details);
            buttonLayout = itemView.findViewById(R.id.system_msg_item_button_layout);
            titleLayout = itemView.findViewById(R.id.system_msg_item_title_layout);
        }
    }

    public interface OnItemButtonKnowListener{
        void onItemClick(int position,MsgCategoryEntity entity);
    }


}
