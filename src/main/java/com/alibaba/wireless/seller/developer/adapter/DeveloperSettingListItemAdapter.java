/*
 * Renders the SettingModel rows of one expanded section. The row's viewType picks the layout:
 * BUTTON_TYPE (0) gives a title with an icon, and any other value gives a title over a content
 * line. Button rows split on isCheckItem. Check items act as switches whose icon reflects result;
 * a click asks the model's OnSettingChangeListener and stores the state it returns. The other
 * button rows are plain entries whose whole row runs the model's OnClickListener. Text rows show
 * the title and message and attach the model's OnClickListener to the row.
 */
package com.alibaba.wireless.seller.developer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.developer.bean.SettingModel;

import java.util.List;

public class DeveloperSettingListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SettingModel> items;
    public final static int BUTTON_TYPE = 0x00;
    public final static int TEXT_TYPE = 0x01;

    public DeveloperSettingListItemAdapter(List<SettingModel> data) {
        this.items = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == BUTTON_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_developer_setting_item_button, null);
            holder = new MyButtonViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_developer_setting_item_text, null);
            holder = new MyTextViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingModel model = items.get(position);
        if (holder instanceof MyButtonViewHolder) {
            MyButtonViewHolder viewHolder = (MyButtonViewHolder) holder;
            if (model.isCheckItem()) {
                // A "#new#" marker becomes two spaces plus the settings_new badge on the right.
                // For example, "Log#new#" shows as "Log  " followed by the badge.
                if (model.getTitleText().contains("#new#")) {
                    viewHolder.textView.setText(model.getTitleText().replace("#new#", "  "));
                    viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.settings_new, 0);

                } else {
                    // The badge is cleared explicitly because a recycled holder may still carry it
                    // from an earlier row.
                    viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    viewHolder.textView.setText(model.getTitleText());
                }
                // The icon background is one of two numeric resource ids, chosen by result; the
                // click handler below uses the same pair.
                if (model.isResult()) {
                    viewHolder.imageView.setBackgroundResource(2131232320);
                } else {
                    viewHolder.imageView.setBackgroundResource(2131232261);
                }
                viewHolder.imageView.setVisibility(View.VISIBLE);
                // This clears a row listener that a recycled plain row may have left on itemView.
                holder.itemView.setOnClickListener(null);
                viewHolder.imageView.setOnClickListener((v) -> {
                    // The listener gets the requested opposite state, and its return value becomes
                    // result. If it returns the old value, the switch stays as it was. The icon is
                    // redrawn here directly, without notifying the adapter.
                    model.setResult(model.getOnSettingChangeListener().handler(!model.isResult()));
                    if (model.isResult()) {
                        viewHolder.imageView.setBackgroundResource(2131232320);
                    } else {
                        viewHolder.imageView.setBackgroundResource(2131232261);
                    }
                });
            } else {
                viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                viewHolder.textView.setText(model.getTitleText());
                // Plain rows get a fixed icon that takes no clicks; the row's own listener does
                // the work.
                viewHolder.imageView.setBackgroundResource(2131233919);
                viewHolder.imageView.setOnClickListener(null);
                viewHolder.imageView.setClickable(false);
                holder.itemView.setOnClickListener(model.getOnClickListener());
            }

        } else if (holder instanceof MyTextViewHolder) {
            MyTextViewHolder viewHolder = (MyTextViewHolder) holder;
            viewHolder.titleTv.setText(model.getTitleText());
            viewHolder.contentTv.setText(model.getMessageText());
            // The message is stored as the row's tag, so a listener can read it from the clicked
            // view's getTag().
            viewHolder.itemView.setTag(model.getMessageText());
            viewHolder.itemView.setOnClickListener(model.getOnClickListener());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's viewType is passed through unchanged: 0 maps to the button layout and any
        // other value to the text layout.
        return items.get(position).getViewType();
    }

    private static class MyButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;

        public MyButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.title_tv_button);
            imageView = (ImageView) itemView.findViewById(R.id.content_iv);
        }
    }

    private static class MyTextViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public TextView contentTv;

        public MyTextViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            contentTv = (TextView) itemView.findViewById(R.id.content_tv);
        }
    }
}
