/*
 * Binds SettingModel rows to one of two row layouts, chosen by the model's view type. View type 1
 * gets a title-and-message row; any other value gets a title row with an icon. Tapping a switch
 * row updates its model from the listener's return value, while action rows forward row clicks to
 * the model's click handler. The list passed in is kept by reference, and the item count follows
 * its size.
 */
package com.alibaba.wireless.windvane.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.windvane.setting.SettingModel;

import java.util.List;

public class DeveloperWVSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SettingModel> mDatas;

    public DeveloperWVSettingAdapter(List<SettingModel> data) {
        mDatas = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType 1 为信息展示项
        if (viewType == 1) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wv_dev_webview_message_setting_item, viewGroup, false);
            return new MessageViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wv_dev_webview_setting_item, viewGroup, false);
        return new SettingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Holders are recycled between positions, so each branch clears the listener it does not
        // use before setting the new one.
        if (viewHolder instanceof SettingViewHolder) {
            SettingViewHolder settingViewHolder = (SettingViewHolder) viewHolder;
            SettingModel settingModel = mDatas.get(position);

            settingViewHolder.textView.setText(settingModel.getTitle());
            if (settingModel.isCheckItem()) {
                settingViewHolder.imageView.setImageResource(settingModel.isResult() ? R.drawable.icon_open : R.drawable.icon_closed);
                settingViewHolder.layout.setOnClickListener(null);
                settingViewHolder.imageView.setOnClickListener(v -> {
                    // Example: the row shows off, so a tap calls handler(true). Whatever the
                    // handler returns becomes the model state and picks the icon, so a handler can
                    // keep the old state by returning it.
                    settingModel.setResult(settingModel.getOnSettingChangeListener().handler(!settingModel.isResult()));
                    settingViewHolder.imageView.setImageResource(settingModel.isResult() ? R.drawable.icon_open : R.drawable.icon_closed);
                });
            } else {
                settingViewHolder.imageView.setImageResource(R.drawable.v6_myali_icon_enter);
                settingViewHolder.imageView.setOnClickListener(null);
                // setOnClickListener(null) leaves the icon clickable, so it would still swallow
                // taps inside its area. Clearing that lets the row's handler receive them.
                settingViewHolder.imageView.setClickable(false);
                settingViewHolder.layout.setOnClickListener(settingModel.getOnClickListener());
            }
        } else if (viewHolder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
            SettingModel settingModel = mDatas.get(position);

            messageViewHolder.titleTv.setText(settingModel.getTitle());
            messageViewHolder.messageTv.setText(settingModel.getMessage());
        }
    }

    @Override
    public int getItemViewType(int position) {
        SettingModel settingModel = mDatas.get(position);

        return settingModel.getViewType();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private static class SettingViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        TextView textView;
        ImageView imageView;

        public SettingViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root of the row layout must be a RelativeLayout, or this cast throws
            // ClassCastException.
            layout = (RelativeLayout) itemView;

            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
        }

    }

    private static class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView messageTv;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            messageTv = itemView.findViewById(R.id.messageTv);
        }

    }

}
