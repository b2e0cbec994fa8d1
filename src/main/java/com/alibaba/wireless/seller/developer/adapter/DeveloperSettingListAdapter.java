/*
 * Shows the developer settings as a list of collapsible sections, one per ItemModel in the
 * caller's list. Each section is drawn either expanded, with its title, a collapse icon and a
 * nested RecyclerView of its SettingModel rows run by DeveloperSettingListItemAdapter, or folded,
 * as a single header. getItemViewType picks the layout from ItemModel.isExpand. The click handlers
 * flip that flag and call notifyItemChanged, so RecyclerView asks for the view type again and
 * rebinds the row with the other layout.
 */
package com.alibaba.wireless.seller.developer.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.developer.bean.ItemModel;
import com.alibaba.wireless.seller.developer.bean.SettingModel;

import java.util.List;

public class DeveloperSettingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor keeps the caller's list itself, so the caller's changes to it show up here
     * once RecyclerView is notified.
     */
    private final List<ItemModel> items;
    /**
     * getItemViewType returns one of these two values; onCreateViewHolder treats any value other
     * than FOLD_TYPE as expanded.
     */
    private final int EXPAND_TYPE = 1;
    private final int FOLD_TYPE = 0;

    public DeveloperSettingListAdapter(List<ItemModel> data) {
        items = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOLD_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_developer_setting_item_fold_layout, null);
            holder = new MyViewHolderFold(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_developer_setting_item_layout, null);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same ItemModel instance is captured by the click lambdas below, so their setExpand
        // calls change the caller's data.
        ItemModel model = items.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // An empty title leaves the text unchanged, so a recycled holder keeps whatever text
            // it showed before.
            if (!TextUtils.isEmpty(model.getTitle())) {
                viewHolder.textView.setText(model.getTitle());
            }
            // Both the icon and the title collapse the section: with isExpand false,
            // getItemViewType now returns FOLD_TYPE and the rebind swaps in the folded layout. The
            // position is the one captured at this bind.
            viewHolder.imageView.setOnClickListener(v -> {
                model.setExpand(false);
                notifyItemChanged(position);
            });
            viewHolder.textView.setOnClickListener(v -> {
                model.setExpand(false);
                notifyItemChanged(position);
            });
            List<SettingModel> settingModels = model.getNestedItems();
            // A null or empty nested list clears itemRv's adapter on this bind.
            if (settingModels != null && !settingModels.isEmpty()) {
                // A new nested adapter is built on every bind, so the inner list always reflects
                // the current nestedItems.
                DeveloperSettingListItemAdapter adapter = new DeveloperSettingListItemAdapter(settingModels);
                viewHolder.itemRv.setAdapter(adapter);
                // The layout manager is set before the divider is built, because the next
                // statement reads its orientation back.
                viewHolder.itemRv.setLayoutManager(new LinearLayoutManager(viewHolder.itemRv.getContext()));
                DividerItemDecoration divider = new DividerItemDecoration(
                    viewHolder.itemRv.getContext(),
                    ((LinearLayoutManager) viewHolder.itemRv.getLayoutManager()).getOrientation());
                divider.setDrawable(new ColorDrawable(
                    Color.parseColor("#808080")
                ));
                // The decoration is created on each bind but added only once, so a recycled holder
                // does not stack a second divider.
                if (viewHolder.itemRv.getItemDecorationCount() == 0) {
                    viewHolder.itemRv.addItemDecoration(divider);
                }
            } else {
                viewHolder.itemRv.setAdapter(null);
            }

        } else if (holder instanceof MyViewHolderFold) {
            MyViewHolderFold viewHolderFold = (MyViewHolderFold) holder;
            // closeTitle wins when set. For example, with closeTitle null and title "Network", the
            // folded header shows "Network".
            if (!TextUtils.isEmpty(model.getCloseTitle())) {
                viewHolderFold.textView.setText(model.getCloseTitle());
            } else if (!TextUtils.isEmpty(model.getTitle())) {
                viewHolderFold.textView.setText(model.getTitle());
            }
            // A click anywhere in the fold_parent group re-expands the section.
            viewHolderFold.viewGroup.setOnClickListener(v -> {
                model.setExpand(true);
                notifyItemChanged(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item built with the two-argument constructor starts with isExpand true,
        // so this returns EXPAND_TYPE (1).
        return items.get(position).isExpand() ? EXPAND_TYPE : FOLD_TYPE;
    }

    /**
     * Holder for the expanded layout: the title, the nested list and the collapse icon.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public RecyclerView itemRv;
        public ImageView imageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.title_tv);
            itemRv = (RecyclerView) itemView.findViewById(R.id.item_rv);
            imageView = (ImageView) itemView.findViewById(R.id.fold_iv);
        }
    }

    /**
     * Holder for the folded layout, whose whole fold_parent group is the click target.
     */
    private static class MyViewHolderFold extends RecyclerView.ViewHolder {
        public TextView textView;
        public ViewGroup viewGroup;

        public MyViewHolderFold(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.title_tv);
            viewGroup = (ViewGroup) itemView.findViewById(R.id.fold_parent);
        }
    }
}
