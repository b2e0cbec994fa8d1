/*
 * Shows the messages of one category as rows. setList supplies the MsgEntity list, and
 * setParentCategory supplies an optional category whose icon and name are drawn on every row.
 * Binding fills the title, content text, formatted send time and picture from each message. A row
 * becomes clickable, with its jump indicator shown, only when the message payload has a non-empty
 * url; taps go to the listener with the position and message.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;
import com.telmemex.msgcentersdk.MsgCategoryEntity;
import com.telmemex.msgcentersdk.MsgEntity;

import java.util.List;

public class MessageAdapter extends AliRecyclerAdapter{

    private Context mContext;
    private List<MsgEntity> mList;
    /**
     * The parent category is shared by all rows. While it is null, binding leaves the row's name
     * and icon views untouched.
     */
    private MsgCategoryEntity entity;
    private OnItemClickListener onItemClickListener;
    private ImageService mImageService;

    public List<MsgEntity> getList() {
        return mList;
    }

    public void setList(List<MsgEntity> list) {
        this.mList = list;
    }

    public void setParentCategory(MsgCategoryEntity category){
        this.entity = category;

    }


    public MessageAdapter(Context context){
        this.mContext = context;
        mImageService = ServiceManager.get(ImageService.class);
    }

    @Override
    public int getDataItemCount() {
        if (mList != null){
            return mList.size();
        }else {
            return 0;
        }
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_message_item,parent,false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder baseHolder, final int pos) {
        MessageViewHolder holder = (MessageViewHolder) baseHolder;
        final MsgEntity item = mList.get(pos);
        holder.title.setText(item.getTitle());
        holder.des.setText(item.getMsgPayload().getContent());
        // The send time arrives as a string and is parsed to a long before formatting. A value
        // that is not a decimal long makes Long.parseLong throw NumberFormatException, which ends
        // the bind.
        long nowTime = Long.parseLong(item.getSendTime());
        holder.time.setText(WWAliUtil.formatMsgDate(nowTime));
        // Call setParentCategory before the rows bind, or rows bound earlier will lack the
        // category icon and name until they are bound again.
        if (entity != null){
            mImageService.bindImage(holder.icon,entity.icon);
            holder.name.setText(entity.name);
        }

        // Both branches set the click listener and the jump visibility, so a recycled row never
        // keeps the previous message's tap handling. For example, an empty url clears the listener
        // and hides the jump view.
        if (!TextUtils.isEmpty(item.getMsgPayload().getUrl())){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives clicks. While it is null, a tap does nothing.
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(pos,item);
                    }
                }
            });
            holder.jump.setVisibility(View.VISIBLE);
        }else {
            holder.itemView.setOnClickListener(null);
            holder.jump.setVisibility(View.GONE);
        }

        // The picture is bound for every row from the payload, whether or not the row is
        // clickable.
        mImageService.bindImage(holder.picture,item.getMsgPayload().picture);

    }


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position,MsgEntity entity);
    }

    static class MessageViewHolder extends AliViewHolder{

        TextView title;
        TextView name;
        TextView des;
        TextView time;
        AlibabaImageView icon;
        AlibabaImageView picture;
        LinearLayout jump;

        public MessageViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * Looks up the row views once per holder; the binder writes to these fields on each bind.
         */
        @Override
        public void initViews(View itemView) {
            name = itemView.findViewById(R.id.name);
            des = itemView.findViewById(R.id.description);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            icon = itemView.findViewById(R.id.icon);
            jump = itemView.findViewById(R.id.jump);
            picture = itemView.findViewById(R.id.picture);
        }
    }
}
