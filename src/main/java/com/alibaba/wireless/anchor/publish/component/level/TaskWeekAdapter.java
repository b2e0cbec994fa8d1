/*
 * Shows the days of a week as RecyclerView cells, each with a status icon and a day title whose
 * color, background and indicator mark the highlighted day. The constructor copies the list and
 * works out two values up front: whether any day is flagged selected, and the index of the first
 * day whose status is the current day. Binding picks the look from the day's status, the item's
 * selected flag and the shared hasSelected flag. A tap anywhere in a cell passes the item to the
 * optional listener.
 */
package com.alibaba.wireless.anchor.publish.component.level;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.publish.component.level.data.WeekInfoItem;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.taobao.uikit.component.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TaskWeekAdapter extends RecyclerView.Adapter<TaskWeekAdapter.WeekHolder> {

    /**
     * Values compared with WeekInfoItem.status, both when binding and when finding the current
     * day.
     */
    public static final String DAY_STATUS_PASS = "pass";
    public static final String DAY_STATUS_CURDAY = "curDay";
    public static final String DAY_STATUS_FUTURE = "future";

    private OnItemClickListener<WeekInfoItem> listener;
    private List<WeekInfoItem> data;
    private ImageService imageService;
    /**
     * Stays 0 when no day has the current-day status, so that case looks the same as the first day
     * being current.
     */
    private int currentDayIndex;
    /**
     * True when at least one day is selected; the current day then loses its default highlight
     * unless it is itself the selected day.
     */
    private boolean hasSelected;

    public TaskWeekAdapter(List<WeekInfoItem> data) {
        this.data = new ArrayList<>(data);
        imageService = ServiceManager.get(ImageService.class);

        for (WeekInfoItem item : this.data) {
            if (item.selected) {
                hasSelected = true;
                break;
            }
        }

        for (int i = 0; i < this.data.size(); i ++) {
            // Reads the constructor argument, which holds the same elements as the copy at this
            // point; only the first current-day match is kept.
            if (DAY_STATUS_CURDAY.equals(data.get(i).status)) {
                currentDayIndex = i;
                break;
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener<WeekInfoItem> listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public WeekHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_station_level_task_week_item, parent, false);
        return new WeekHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekHolder holder, int position) {
        WeekInfoItem item = data.get(position);
        imageService.bindImage(holder.icon, item.icon);

        bindWeekdayTitle(holder, item);
    }

    /**
     * A past day is highlighted only when selected. The current day is highlighted when it is
     * selected or when no day at all is selected, so it acts as the default. For example, with
     * days [pass selected, curDay], hasSelected is true, so only the past day gets white text, the
     * selected background and a visible indicator.
     */
    private void bindWeekdayTitle(WeekHolder holder, WeekInfoItem item) {
        String status = item.status;
        holder.weekday.setText(item.indexTitle);

        if (DAY_STATUS_PASS.equals(status)) {
            if (item.selected) {
                holder.weekday.setTextColor(Color.parseColor("#FFFFFF"));
                holder.weekday.setBackgroundResource(R.drawable.anchor_level_weekday_selected_bg);
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.weekday.setTextColor(Color.parseColor("#222222"));
                holder.weekday.setBackgroundResource(R.drawable.anchor_level_weekday_normal_bg);
                holder.indicator.setVisibility(View.GONE);
            }
        } else if (DAY_STATUS_CURDAY.equals(status)) {
            if (!hasSelected || item.selected) {
                holder.weekday.setTextColor(Color.parseColor("#FFFFFF"));
                holder.weekday.setBackgroundResource(R.drawable.anchor_level_weekday_selected_bg);
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.weekday.setTextColor(Color.parseColor("#222222"));
                holder.weekday.setBackgroundResource(R.drawable.anchor_level_weekday_normal_bg);
                holder.indicator.setVisibility(View.GONE);
            }
        } else {
            // Future days, and any unknown or null status, are never highlighted.
            holder.weekday.setTextColor(Color.parseColor("#888888"));
            holder.weekday.setBackgroundResource(R.drawable.anchor_level_weekday_normal_bg);
            holder.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getCurrentDayIndex() {
        return currentDayIndex;
    }

    class WeekHolder extends RecyclerView.ViewHolder {

        AlibabaImageView icon;
        TextView weekday;
        View indicator;

        public WeekHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.status_icon);
            weekday = itemView.findViewById(R.id.weekday);
            indicator = itemView.findViewById(R.id.indicator);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) return;
                    // Passes the whole cell view rather than the tapped child. The position is
                    // read at click time because cells are recycled.
                    listener.onClick(itemView, data.get(getAdapterPosition()));
                }
            });
        }
    }

}
