/*
 * Shows a list of message entities as rows, each filled from one MsgEntity plus the icon and name
 * of a single parent category that is shared by every row. The caller hands in data with setList
 * and setParentCategory, and getDataItemCount reports the list size so binding only asks for
 * indices inside it. Rows whose payload carries a URL become clickable and forward the position
 * and entity to the listener set with setOnItemClickListener.
 */
package com.alibaba.wireless.msg.im.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.msg.R;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;
import com.telmemex.msgcentersdk.MsgCategoryEntity;
import com.telmemex.msgcentersdk.MsgEntity;

import java.util.List;

public class MessageAdapter extends AliRecyclerAdapter{

    /**
     * The caller's list is stored as passed, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    private List<MsgEntity> mList;
    private Context mContext;
    /**
     * The parent category supplies the sender icon and name, so all rows show the same sender;
     * when it is null, neither is set during binding.
     */
    private MsgCategoryEntity entity;
    private ImageService mImageService;

    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    public List<MsgEntity> getList() {
        return mList;
    }

    public void setList(List<MsgEntity> mList) {
        this.mList = mList;
    }


    public void setParentCategory(MsgCategoryEntity entity){
        this.entity = entity;
    }

    public MessageAdapter(Context mContext){
        this.mContext = mContext;
        // The image service is looked up once here and loads both the category icon and each row's
        // picture.
        this.mImageService = ServiceManager.get(ImageService.class);
    }

    @Override
    public int getDataItemCount() {
        // A null list counts as zero rows, so nothing is bound before setList has been called.
        if (mList != null){
            return mList.size();
        }
        return 0;
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_message_item, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder holder, final int position) {
        MessageViewHolder messageHolder = (MessageViewHolder) holder;
        final MsgEntity item = mList.get(position);
        messageHolder.title.setText(item.getTitle());
        messageHolder.des.setText(item.getMsgPayload().getContent());
        // The send time is held as a string and must be a decimal number; Long.parseLong throws
        // NumberFormatException for null or non-numeric text.
        long result = Long.parseLong(item.getSendTime());
        messageHolder.time.setText(WWAliUtil.formatMsgDate(result));
        if (entity != null){
            mImageService.bindImage(messageHolder.icon, entity.icon);
            messageHolder.name.setText(entity.name);
        }
        // Only rows with a non-empty payload URL get a click handler and a visible jump indicator;
        // any other row drops both, because a recycled view would otherwise keep them.
        if ( !TextUtils.isEmpty(item.getMsgPayload().getUrl())){
            ((MessageViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        // position and item are captured when the row is bound, and the listener
                        // field is read only when the row is clicked, so a listener set after
                        // binding still receives clicks.
                        onItemClickListener.onItemClick(position, item);
                    }
                }
            });
            messageHolder.jump.setVisibility(View.VISIBLE);
        }else{
            // recycled views must not keep the click listener of a previous item
            messageHolder.itemView.setOnClickListener(null);
            messageHolder.jump.setVisibility(View.GONE);
        }
        // The picture is bound on every row, whichever branch above ran.
        mImageService.bindImage(messageHolder.picture, item.getMsgPayload().picture);
    }


    /**
     * Fields stay null until initViews runs, because the constructor only passes the view to the
     * base holder.
     */
    static class MessageViewHolder extends AliViewHolder {
        TextView title;
        TextView des;
        TextView time;
        AlibabaImageView icon;
        LinearLayout jump;
        TextView name;
        AlibabaImageView picture;

        static {
            Dog.watch(340, "com.alibaba.wireless:divine_msg");
        }

        public MessageViewHolder(View view) {
            super(view);
        }
        @Override
        public void initViews(View view) {
            name = view.findViewById(R.id.name);
            des = view.findViewById(R.id.description);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            icon = view.findViewById(R.id.icon);
            jump = view.findViewById(R.id.jump);
            picture = view.findViewById(R.id.picture);
        }
    }


    /**
     * Read inside the click handlers created in onBindItemViewHolder.
     */
    private OnItemClickListener onItemClickListener;




    public interface OnItemClickListener{
        void onItemClick(int position, MsgEntity entity);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
